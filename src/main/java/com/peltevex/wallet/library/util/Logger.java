/*
 * Forwards both levels, info included, unchanged to the common module's debug logger.
 */
package com.peltevex.wallet.library.util;

public class Logger {

    public static void i(String tag, String msg) {
        com.belnofen.common.utils.Logger.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        com.belnofen.common.utils.Logger.d(tag, msg);
    }
}
