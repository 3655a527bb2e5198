package com.belnofen.common.model.extra;

import java.io.Serializable;

/**
 * Base of the objects passed between pages. Extras travel under one process-wide key, which
 * RouterManager advances for each new page; readers look it up when they read.
 */
public class BaseExtra implements Serializable {
    public static String sExtraName = "extra_0";
    private static int sExtraIndex = 0;

    public static String getExtraName() {
        return sExtraName;
    }

    public static void setExtraName(String extraName) {
        sExtraName = extraName;
    }

    public static synchronized String nextExtraName() {
        return "extra_" + (++sExtraIndex);
    }
}
