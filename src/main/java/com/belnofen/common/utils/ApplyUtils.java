/*
 * Checks form fields, here whether a string looks like a mobile number.
 */
package com.belnofen.common.utils;

public class ApplyUtils {

    /**
     * 11 digits starting with 1.
     */
    public static boolean validateMobile(String mobile) {
        // The whole string must match, so "12345678901" passes while spaces or a "+86" prefix
        // fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
