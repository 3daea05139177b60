package com.lanbenix.adsmodule;

/**
 * Build-time constants. debug is false, matching the release buildType.
 */
public final class BuildInfo {

    /** The package name of the library. */
    public static final String libraryPackageName = "com.lanbenix.adsmodule";

    /** The type of build for the library. */
    public static final String buildType = "release";

    /** Determines if the library is a debug build. */
    public static final boolean debug = false;
}
