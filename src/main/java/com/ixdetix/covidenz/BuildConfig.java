package com.ixdetix.covidenz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixdetix.covidenz";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.13.3";
  public static final int VERSION_CODE = 13003;
  public static final String BACKEND_URL = "https://api.backend.example";
  public static final String CERT_URL = "https://certs.cdn.example/";
  public static final String HASH_URL = "https://trustlist.example/cert/getTrustListHash.php";
}
