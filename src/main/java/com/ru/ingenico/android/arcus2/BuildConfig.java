package com.ru.ingenico.android.arcus2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ru.ingenico.android.arcus2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "2.2.1";
  public static final String TRIAL = null;
  public static final String GIT_BRANCH = "master";
  public static final String GIT_SHA = "c215f8d";
}
