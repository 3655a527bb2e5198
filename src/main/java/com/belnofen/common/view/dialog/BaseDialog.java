package com.belnofen.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.belnofen.common.R;

/**
 * Dialog over one inflated layout. initView runs on the first show(), once the views exist.
 */
public abstract class BaseDialog extends Dialog {

    /** Declared non-null so that Kotlin callers get a plain view type, as the SDK's stubs give them. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    protected Context mContext;
    protected View view;

    public BaseDialog(Context context, @LayoutRes int layoutId) {
        super(context, R.style.AutoDialogTheme);
        mContext = context;
        view = LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        initView();
    }

    public void initView() {
    }

    /**
     * Full width at the bottom of the screen, sliding in from below.
     */
    protected void setShowBottom() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.FwBottomDialogAnim);
    }
}
