/*
 * Bottom-anchored dialog that takes an amount typed into a clearable text field and passes it as a
 * string to the listener given at construction when confirm is pressed; cancel dismisses, while
 * confirm itself does not.
 */
package com.peltevex.goods.order.ui.dialog;

import android.content.Context;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.dialog.BaseDialog;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;

public class OWTBMoneyDialog extends BaseDialog {

    private OnMoneyListener listener;
    private ClearEditView editView;

    public OWTBMoneyDialog(Context context, OnMoneyListener listener) {
        super(context, R.layout.dialog_owtb_money);
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        editView = view.findViewById(R.id.et_money);
        view.findViewById(R.id.tv_btn_confirm).setOnClickListener(view -> {
            if (listener != null) {
                // Input that StringUtils reports as blank is dropped without feedback; otherwise
                // the raw text goes to the listener unparsed, so any numeric checking is the
                // listener's job.
                if (StringUtils.isNotBlank(editView.getText().toString())) {
                    listener.onMoney(editView.getText().toString());
                }
            }
        });
        view.findViewById(R.id.tv_btn_cancle).setOnClickListener(view -> dismiss());
    }

    public interface OnMoneyListener {
        void onMoney(String money);
    }
}
