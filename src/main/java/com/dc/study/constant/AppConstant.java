package com.dc.study.constant;

/**
 * App constants.
 */
public class AppConstant {
    /**
     * FileProvider authority (camera photos, shared files).
     */
    public static final String PIC_PATH = "com.dc.study.fileprovider";
    /**
     * SP keys of the stored login, removed on logout.
     */
    public static final String[] USER_KEY = {"token", "user_info", "isLogin"};
}
