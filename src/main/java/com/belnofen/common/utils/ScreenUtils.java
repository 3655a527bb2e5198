/*
 * Screen helpers: a pixel-to-dp conversion, the screen width, and keyboard detection based on how
 * much of the decor view the visible window frame covers.
 */
package com.belnofen.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ScreenUtils {

    public interface KeyboardListener {
        void onShow(boolean isShow, int keyboardHeight);
    }

    public static int px2dp(Context context, float px) {
        // Adding 0.5 before truncating rounds to the nearest dp. At density 3, 100 px gives 33.33
        // + 0.5, truncated to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reports keyboard show/hide from the window's visible height, once per change.
     */
    public static void setOnkeyboardListener(Activity activity, KeyboardListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so layouts while the keyboard is hidden report nothing until it first
            // appears.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // The height of the decor view that lies below the visible frame, taken as the
                // keyboard height.
                int height = root.getHeight() - rect.bottom;
                // A keyboard counts as shown only when it covers more than a quarter of the root.
                // With a root of 2000 and a bottom of 1200, 800 > 500, so it is shown.
                boolean isShow = height > root.getHeight() / 4;
                if (isShow != shown) {
                    shown = isShow;
                    // Hiding always reports 0 instead of the measured gap.
                    listener.onShow(isShow, isShow ? height : 0);
                }
            }
        });
    }
}
