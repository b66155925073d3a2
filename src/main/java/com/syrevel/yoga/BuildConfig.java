package com.syrevel.yoga;

/**
 * Automatic generated BuildConfig class.
 * Can be used in project code to introspect project environment variables.
 */
public final class BuildConfig {

  /**
   * Is the project in debug mode.
   */
  public static final boolean DEBUG = false;

  /**
   * Name of the app package.
   */
  public static final String APPLICATION_ID = "com.syrevel.yoga";

  /**
   * Type of build. Usually {@code release} or {@code debug}.
   */
  public static final String BUILD_TYPE = "release";

  /**
   * Current version name.
   */
  public static final String VERSION_NAME = "2.9a";

  /**
   * Current version code.
   */
  public static final int VERSION_CODE = 19;
}
