/*
 * Reads the skin package's resources through the package manager under Robolectric and, for each
 * comma-separated type/name pair, prints a readable form of the matching resource.
 * printSkinResources splits and resolves each entry to an id, and describe picks how to show the
 * value by its type.
 */
package com.maven.player3.theme.whitegold;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An example, not a test: plays the player's part and prints each {@code type/name} item of the
 * system property {@code skin.names} as the skin package gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinExample {
    private static final String PACKAGE = "com.maven.player3.theme.whitegold";

    @Test
    public void printSkinResources() throws Exception {
        Resources skin = RuntimeEnvironment.getApplication().getPackageManager()
                .getResourcesForApplication(PACKAGE);
        // Used when the property is unset, so the example runs with no arguments.
        String names = System.getProperty("skin.names",
                "string/skin_name,color/popup_main_text,drawable/selector_main_control_play");
        for (String entry : names.split(",")) {
            String item = entry.trim();
            // The limit of 2 keeps any further slashes in the name, and an entry with no slash
            // yields a single part.
            String[] typeAndName = item.split("/", 2);
            // Both a slashless entry and getIdentifier finding no match give 0, which is reported
            // as absent.
            int id = typeAndName.length < 2 ? 0 : skin.getIdentifier(typeAndName[1], typeAndName[0], PACKAGE);
            System.out.println(item + ": "
                    + (id == 0 ? "not in this skin" : describe(skin, typeAndName[0], id)));
        }
    }

    private static String describe(Resources skin, String type, int id) {
        switch (type) {
            case "string":
                return skin.getString(id);
            case "color":
                // Prints the ARGB int as eight uppercase hex digits; for example, -1 becomes
                // #FFFFFFFF.
                return String.format("#%08X", skin.getColor(id, null));
            case "dimen":
                return skin.getDimensionPixelSize(id) + "px";
            case "drawable":
                Drawable drawable = skin.getDrawable(id, null);
                // A selector is summarised by its state count, since its class name alone says
                // little.
                return drawable instanceof StateListDrawable
                        ? "selector with " + ((StateListDrawable) drawable).getStateCount() + " states"
                        : drawable.getClass().getSimpleName();
            default:
                // Types without a case fall back to the full resource name.
                return skin.getResourceName(id);
        }
    }
}
