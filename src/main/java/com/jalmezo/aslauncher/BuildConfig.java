package com.jalmezo.aslauncher;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalmezo.aslauncher";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.0.8.6";
  public static final boolean OPERATION = false;
  public static final boolean PRE_OPEN = false;
  public static final boolean USE_DEFAULT_CHANNEL_IF_UNKNOWN = false;
  public static final boolean LOG_OPEN = true;
  public static final boolean PRODUCT_MODE = true;
  public static final String appKeyPre = "w20";
}
