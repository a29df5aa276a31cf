package com.rallavo.dancemusic;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.nimaxy.salsamusic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "f015";
  public static final int VERSION_CODE = 57;
  public static final String VERSION_NAME = "57.0";
  public static final boolean IS_CHILD = false;
  public static final boolean IS_FAMILY = false;
}
