package it.gallafen.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.gallafen.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gallafen";
  public static final int VERSION_CODE = 425;
  public static final String VERSION_NAME = "4.2-5";
  public static final String API_BASEPATH = "https://shop.example:33333/api/";
  public static final String API_MEMORY_GAME = "https://shop.example:33333/";
  public static final String LV0_PASSWORD = "YOUR_LV0_PASSWORD";
  public static final String PRIVACY_PATH = "https://www.store.example/Privacy";
  public static final String RES_BASEPATH = "https://shop.example:33333/resources/";
}
