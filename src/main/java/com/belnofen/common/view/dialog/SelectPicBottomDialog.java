/*
 * A bottom sheet with look, select and cancel actions, each of which closes the sheet. Look and
 * select then call the matching SPClickInterface method.
 */
package com.belnofen.common.view.dialog;

import android.content.Context;

import com.belnofen.common.R;

/**
 * Bottom sheet: look at the current picture or pick a new one.
 */
public class SelectPicBottomDialog extends BaseDialog {

    private SPClickInterface clickInterface;

    public SelectPicBottomDialog(Context context, SPClickInterface clickInterface) {
        super(context, R.layout.fw_dialog_select_pic);
        // Must not be null, since both action taps call it without a check.
        this.clickInterface = clickInterface;
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        view.findViewById(R.id.fw_tv_look).setOnClickListener(v -> {
            dismiss();
            clickInterface.onLook();
        });
        view.findViewById(R.id.fw_tv_select).setOnClickListener(v -> {
            dismiss();
            clickInterface.OnSelectPic();
        });
        // Cancel calls neither interface method.
        view.findViewById(R.id.fw_tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface SPClickInterface {
        void onLook();

        void OnSelectPic();
    }
}
