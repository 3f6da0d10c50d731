package com.zennelio.samajkalyanup;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zennelio.samajkalyanup";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 89;
  public static final String VERSION_NAME = "1.0.0.89";
}
