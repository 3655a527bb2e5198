/*
 * Asks the user for a reason before cancelling an order and hands that text to
 * CancleOrderListener. The dialog is sized to 80% of the screen width and ignores touches outside
 * it. Only the close icon and a confirm with non-empty text dismiss it.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.utils.Toaster;
import com.peltevex.goods.R;

import java.util.Objects;

public class CancelOrderDialog extends Dialog implements View.OnClickListener {

    private CancleOrderListener cancleOrderListener;
    private EditText etReason;

    public CancelOrderDialog(Context context) {
        super(context, R.style.AutoDialogTheme);
        initSelf(context);
    }

    private void initSelf(Context context) {
        View view = View.inflate(context, R.layout.dialog_cancel_order, null);
        setContentView(view);
        etReason = view.findViewById(R.id.etReason);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is 80% of the display width in pixels, truncated, e.g. 1080 px gives 864 px.
        attributes.width = (int) (metrics.widthPixels * 0.8);
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvConfirm && null != cancleOrderListener) {
            // TextUtils.isEmpty only checks for zero length, so a reason made of spaces is
            // accepted. An empty field shows the toast "请填写取消原因" (please fill in a cancel reason)
            // and keeps the dialog open.
            if (!TextUtils.isEmpty(etReason.getText().toString())) {
                cancleOrderListener.onReason(etReason.getText().toString());
                dismiss();
            } else {
                Toaster.showShortToast("请填写取消原因");
            }
        }
    }

    public void setCancleOrderListener(CancleOrderListener cancleOrderListener) {
        this.cancleOrderListener = cancleOrderListener;
    }

    public interface CancleOrderListener {
        void onReason(String reason);
    }
}
