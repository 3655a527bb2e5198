/*
 * Inflates a white title bar and offers chainable setters for the title, the right text and the
 * right image, plus click hooks for back, right text and right image. setMode decides which right
 * view is shown. The text and image setters do not change visibility, so a right view stays hidden
 * until setMode picks it.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.belnofen.common.R;

/**
 * Page header: back button, centred title and, by mode, a right text or a right image.
 */
public class MyTitleBar extends RelativeLayout {

    /**
     * BACK_TITLE hides both right views. Each of the other two modes shows exactly one of them.
     */
    public enum Mode {BACK_TITLE, BACK_TITLE_RIMG, BACK_TITLE_RTEXT}

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fw_title_bar, this);
        setBackgroundColor(0xFFFFFFFF);
        mIvBack = findViewById(R.id.fw_iv_back);
        mTvTitle = findViewById(R.id.fw_tv_title);
        mTvRight = findViewById(R.id.fw_tv_right);
        mIvRight = findViewById(R.id.fw_iv_right);
        // The bar starts with both right views hidden.
        setMode(Mode.BACK_TITLE);
    }

    /**
     * Returns this so calls can be chained; the title and right setters do the same.
     */
    public MyTitleBar setMode(Mode mode) {
        mTvRight.setVisibility(mode == Mode.BACK_TITLE_RTEXT ? VISIBLE : GONE);
        mIvRight.setVisibility(mode == Mode.BACK_TITLE_RIMG ? VISIBLE : GONE);
        return this;
    }

    public MyTitleBar setTitleText(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public MyTitleBar setTitleText(@StringRes int title) {
        mTvTitle.setText(title);
        return this;
    }

    public MyTitleBar setRightText(String text) {
        mTvRight.setText(text);
        return this;
    }

    public MyTitleBar setRightTextColor(int color) {
        mTvRight.setTextColor(color);
        return this;
    }

    public MyTitleBar setRightImg(@DrawableRes int resId) {
        mIvRight.setImageResource(resId);
        return this;
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    /**
     * The bar sets no back listener of its own; the host supplies the back action here.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        mIvBack.setOnClickListener(listener);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    public void setOnRightImgClickListener(OnClickListener listener) {
        mIvRight.setOnClickListener(listener);
    }
}
