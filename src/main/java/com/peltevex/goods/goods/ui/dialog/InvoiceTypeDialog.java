/*
 * Offers three fixed receipt options as tappable tags in a bottom sheet and reports the tapped one
 * to a PayTypeListener before closing. setItem marks an earlier choice and works before or after
 * initView, because setCheck does nothing until initView has built the option list, and initView
 * calls it again afterwards. A warning icon toggles an explanatory text.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.dialog.BaseDialog;
import com.belnofen.common.view.widget.FlowLayout;
import com.peltevex.goods.R;

import java.util.ArrayList;

public class InvoiceTypeDialog extends BaseDialog implements View.OnClickListener {
    private ImageView ivCancel,ivWaring;
    private FlowLayout<OptionItem> flowLayout;
    private PayTypeListener listener;
    private TextView tvWaring;
    /**
     * Last chosen option; it is matched to the list by code, not by identity.
     */
    private OptionItem item;
    private ArrayList<OptionItem> items;

    public InvoiceTypeDialog(Context context) {
        super(context, R.layout.dialog_invoice_type);
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        flowLayout = view.findViewById(R.id.fl_invoice);
        tvWaring = view.findViewById(R.id.tv_waring);
        ivCancel = view.findViewById(R.id.iv_cancel);
        ivWaring = view.findViewById(R.id.iv_waring);


        ivCancel.setOnClickListener(v -> {
            dismiss();
        });
        ivWaring.setOnClickListener(this);
        getInvoiceTypeData();
        setCheck();

    }

    public void setCheck(){
        if(item == null || items == null) return;
        for (int i = 0; i < items.size(); i++) {
            // Compares codes with equals, so each option needs a non-null code; every matching
            // index is passed to setSelect.
            if(items.get(i).getCode().equals(item.getCode())){
                flowLayout.setSelect(i);
            }
        }
    }

    public void setItem(OptionItem item) {
        this.item = item;
        setCheck();
    }
    /**
     * 发票回单
     */
    private void getInvoiceTypeData() {
        // Builds the list and its views only once, so a second initView does not add duplicate
        // tags.
        if (items != null) return;
        items = new ArrayList<>();
        items.add(new OptionItem("0", "纸质回单", true));
        items.add(new OptionItem("1", "电子回单"));
        items.add(new OptionItem("2", "纸质回单+电子回单"));
        flowLayout.addViews(items, (item, view) -> {
            // Without a listener a tap neither records the item nor closes the dialog.
            if(listener != null){
                this.item = item;
                listener.onClickItem(item);
                dismiss();
            }
        });
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_waring) {
            // Flips the text between shown and hidden on each tap of the warning icon.
            if (tvWaring.isShown()) {
                tvWaring.setVisibility(View.GONE);
            } else {
                tvWaring.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface PayTypeListener {
        void onClickItem(OptionItem item);
    }
}
