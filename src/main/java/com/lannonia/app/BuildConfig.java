package com.lannonia.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galritix.kyajyxy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xymarketmi18001";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "11.4.0.1";
}
