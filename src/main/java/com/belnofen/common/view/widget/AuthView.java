/*
 * Inflates a layout holding a picture and a caption into itself, and fills the caption from the
 * android:text attribute. Subclasses reach the picture through getIvShow to set its image. The
 * caption can be replaced later from a string resource.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.belnofen.common.R;

/**
 * Photo slot: the picture with a caption (android:text) over its lower edge.
 */
public class AuthView extends FrameLayout {

    private ImageView ivShow;
    private TextView tvCamera;

    public AuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fw_auth_view, this);
        ivShow = findViewById(R.id.fw_iv_show);
        tvCamera = findViewById(R.id.fw_tv_camera);
        // The styled attributes are recycled right after the text is read. A missing android:text
        // leaves the caption null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuthView);
        tvCamera.setText(a.getString(R.styleable.AuthView_android_text));
        a.recycle();
    }

    public ImageView getIvShow() {
        return ivShow;
    }

    /**
     * A disabled slot takes no taps.
     */
    public void setIsEnable(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
    }

    public void setCameraText(@StringRes int resId) {
        tvCamera.setText(resId);
    }
}
