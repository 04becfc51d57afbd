/*
 * Holds build-time constants as public static final fields that other code reads directly; the
 * class has no methods and no state.
 */
package com.nordefen.pandaman;

/**
 * Constants describing the current build.
 */
public final class AppBuildInfo {
    public final static String APPLICATION_ID = "com.example.app";
    public final static int VERSION_CODE = 30;
    public final static String VERSION_NAME = "1.1.30";
    public final static String HTTP_PREFIX = "http:/";
    public final static String SERVER_URL = "http://www.app-server.example/";
    public final static String AS_URL = "http://as.com/";
    public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public final static String NULL_TEXT = "null";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "AppRelease";

    /**
     * As a compile-time constant, this is inlined into callers, so blocks guarded by it are dead
     * code, and changing it needs those callers recompiled.
     */
    public final static boolean DEBUG = false;
}
