package com.belnofen.common.model.http;

public class NetConstant {
    /** Backend address, a setting (system property "backend.url"); must end with "/". */
    public static String BASE_URL = System.getProperty("backend.url", "http://localhost:8080/");
    public static String ENVIRONMENT = "dev";
    /** Set from the "sys.app.upload.status" server setting. */
    public static boolean GOODS_PICK = false;
    public static String PROTOCOL_SECRECY_URL = BASE_URL + "page/secrecy.html";
    public static String PROTOCOL_GOODS_URL = BASE_URL + "page/goods.html";
    public static String PROTOCOL_CAR_URL = BASE_URL + "page/car.html";
    public static String PROTOCOL_DRIVER_URL = BASE_URL + "page/driver.html";
}
