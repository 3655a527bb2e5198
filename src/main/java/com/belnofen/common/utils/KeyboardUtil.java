/*
 * Hides the soft keyboard for an Activity through an InputMethodManager fetched once from the
 * context.
 */
package com.belnofen.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    private final InputMethodManager imm;

    public KeyboardUtil(Context context) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the keyboard of the focused view; clearFocus also drops that view's focus.
     */
    public void hideSoftInputFromWindow(Activity activity, boolean clearFocus) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token, so the hide call
            // has a target.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (clearFocus) {
            // In the fallback case this clears focus on the decor view.
            view.clearFocus();
        }
    }
}
