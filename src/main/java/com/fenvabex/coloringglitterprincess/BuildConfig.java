package com.fenvabex.coloringglitterprincess;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvabex.coloringglitterprincess.game.huawei";
  public static final String BUILD_TYPE = "release";
  public static final Long BUILD_TIME = 1611921467538L;
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.5";
  public static final String APP_SCREEN_ORIENTATION = "portrait";
}
