package com.beldaza.seal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.abdelrahman.nazzilha";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "generic";

  public static final int VERSION_CODE = 202000102;

  public static final String VERSION_NAME = "2.2.0-alpha.0";
}
