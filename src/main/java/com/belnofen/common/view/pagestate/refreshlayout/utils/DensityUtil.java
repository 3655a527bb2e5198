/*
 * Converts dp to pixels by the display density, rounding to nearest. For example, 18dp at density
 * 2.75 is 49.5, which gives 50.
 */
package com.belnofen.common.view.pagestate.refreshlayout.utils;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
