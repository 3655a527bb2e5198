package com.belnofen.common.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.belnofen.common.R;

/**
 * Progress spinner that a tap outside does not close.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.AutoDialogTheme);
        setContentView(R.layout.fw_dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
