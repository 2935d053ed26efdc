package com.maven.player3.theme.whitegold;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
