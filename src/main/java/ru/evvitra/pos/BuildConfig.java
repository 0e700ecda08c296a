package ru.evvitra.pos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "bakeitGooglePlay";
  public static final int VERSION_CODE = 9008;
  public static final String VERSION_NAME = "0.9.0.8";
  public static final String API_URL_RUS = "https://api-rus.example";
  public static final String API_URL_DEFAULT = "https://api-default.example";
  public static final String FLAVOR_store = "googlePlay";
  public static final String FLAVOR_whitelabel = "bakeit";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "ru.evvitra.pos";
}
