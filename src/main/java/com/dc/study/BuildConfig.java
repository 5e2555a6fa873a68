package com.dc.study;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dc.study";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "onLineMain";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.0";
  public static final String API_HOST = "https://study-api.example/";
  public static final String API_PIC_HOST = "https://pictures.example";
}
