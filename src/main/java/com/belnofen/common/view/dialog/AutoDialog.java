package com.belnofen.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belnofen.common.R;

/**
 * Prompt with an optional title, a content text and one or two buttons; built by AutoDialogHelper.
 */
public class AutoDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private OnSingleConfirmListener singleConfirmListener;

    public AutoDialog(Context context) {
        super(context, R.style.AutoDialogTheme);
        setContentView(R.layout.fw_dialog_auto);
        tvTitle = findViewById(R.id.fw_tv_title);
        tvContent = findViewById(R.id.fw_tv_content);
        tvLeft = findViewById(R.id.fw_tv_left);
        tvRight = findViewById(R.id.fw_tv_right);
    }

    /**
     * A null title hides the title row.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
    }

    public TextView getContentTv() {
        return tvContent;
    }

    /**
     * A null text hides the left button, leaving a single button.
     */
    void setLeft(String text, Runnable call) {
        tvLeft.setVisibility(text == null ? View.GONE : View.VISIBLE);
        tvLeft.setText(text);
        tvLeft.setOnClickListener(v -> {
            dismiss();
            if (call != null) call.run();
        });
    }

    /**
     * The single-confirm listener, once set, runs after the button's own action.
     */
    void setRight(String text, Runnable call, boolean dismissOnClick) {
        tvRight.setText(text);
        tvRight.setOnClickListener(v -> {
            if (dismissOnClick) dismiss();
            if (call != null) call.run();
            if (singleConfirmListener != null) singleConfirmListener.onClick();
        });
    }

    public void setOnSingleConfirmListener(OnSingleConfirmListener listener) {
        singleConfirmListener = listener;
    }

    public void toggleShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public interface OnSingleConfirmListener {
        void onClick();
    }
}
