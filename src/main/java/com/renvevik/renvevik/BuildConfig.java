package com.renvevik.renvevik;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renvevik.renvevik";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prodFlavor";
    public static final int VERSION_CODE = 54;
    public static final String VERSION_NAME = "2.0.8";
}
