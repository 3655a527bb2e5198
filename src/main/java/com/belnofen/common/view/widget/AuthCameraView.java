package com.belnofen.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Photo slot of the company verification page.
 */
public class AuthCameraView extends AuthView {

    public AuthCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
