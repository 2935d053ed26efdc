/*
 * Opens the skin package's resources before each test and checks them the way the player finds
 * them, by type and name. The tests cover the manifest's label, icon and theme; string and colour
 * values; and selector state switching. A further test walks the generated R class and checks that
 * every id maps back to the same type and entry name in the packaged resources.
 */
package com.maven.player3.theme.whitegold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the packaged skin as the player does: by package and by name. */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private static final String PACKAGE = "com.maven.player3.theme.whitegold";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Set by findSkin before each test, and every test reads it.
     */
    private Resources skin;

    @Before
    public void findSkin() throws Exception {
        skin = context.getPackageManager().getResourcesForApplication(PACKAGE);
    }

    /**
     * Returns 0 when the package has no resource of that type and name, which
     * playerReadsSkinTextsByName relies on.
     */
    private int id(String type, String name) {
        return skin.getIdentifier(name, type, PACKAGE);
    }

    @Test
    public void appHasLabelIconAndTheme() throws Exception {
        ApplicationInfo app = context.getPackageManager().getApplicationInfo(PACKAGE, 0);
        // The label loaded through the package manager must match the app_name string resolved by
        // name.
        assertEquals(skin.getString(id("string", "app_name")),
                app.loadLabel(context.getPackageManager()).toString());
        assertEquals(id("drawable", "ic_launcher"), app.icon);
        assertEquals(id("style", "AppTheme"), app.theme);
    }

    @Test
    public void playerReadsSkinTextsByName() {
        assertEquals("White Gold", skin.getString(id("string", "skin_name")));
        // The background colour is stored as string text, so it is parsed into an int before being
        // compared.
        assertEquals(0xFFFAF7F0, Color.parseColor(skin.getString(id("string", "menu_bg_color"))));
        assertEquals(0, id("string", "no_such_name"));
    }

    @Test
    public void colourReadByNameHasDeclaredValue() {
        assertEquals(0xFFD4AF37, skin.getColor(id("color", "lyric_view_btn_bg"), null));
    }

    @Test
    public void selectorShowsPressedImageWhenPressed() {
        Drawable button = skin.getDrawable(id("drawable", "selector_main_control_play"), null);
        // Setting only the pressed state makes getCurrent return the selector item matching that
        // state.
        button.setState(new int[] {android.R.attr.state_pressed});
        Drawable pressed = button.getCurrent();
        // An empty state array clears the pressed state, so the current item must change if the
        // selector really switches.
        button.setState(new int[0]);
        assertNotSame(pressed, button.getCurrent());
        // The Robolectric shadow records which resource id the drawable was loaded from, which
        // pins the pressed item to the named image.
        assertEquals(id("drawable", "main_control_play_selection"), shadowOf(pressed).getCreatedFromResId());
        assertTrue(skin.getDrawable(id("drawable", "main_control_play"), null) instanceof BitmapDrawable);
        // With no state set, getCurrent gives the default item, which the cast expects to be a
        // plain colour.
        Drawable colour = skin.getDrawable(id("drawable", "selector_lyric_search_btn_bg"), null).getCurrent();
        assertEquals(0xFFD4AF37, ((ColorDrawable) colour).getColor());
    }

    @Test
    public void everyIdInRNamesThatPackagedResource() throws Exception {
        // Each nested class such as R.string names a resource type, so its simple name must equal
        // the type name the package reports.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so they are read with a null instance.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), skin.getResourceTypeName(id));
                assertEquals(field.getName(), skin.getResourceEntryName(id));
            }
        }
    }
}
