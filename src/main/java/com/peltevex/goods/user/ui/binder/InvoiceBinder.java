/*
 * Binds an invoice row into item_invoice, either as a selectable row with a checkbox or, when the
 * history flag is set, as a read-only row showing a state label. The state text turns yellow only
 * when it equals "开票中", and grey otherwise. Checkbox changes go to the constructor's listener with
 * the row's current adapter position. Tapping the whole row flips both the checkbox and the item's
 * check flag. The history flag is read on every bind, so changing it affects only rows bound
 * afterwards.
 */
package com.peltevex.goods.user.ui.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.item.InvoiceItem;

public class InvoiceBinder extends BaseItemBinder<InvoiceItem> {

    private OnBinderItemClickListener<InvoiceItem> listener;
    private boolean isShowHistory = false;

    public InvoiceBinder(OnBinderItemClickListener<InvoiceItem> listener) {
        super(R.layout.item_invoice);
        this.listener = listener;
    }

    public void setShowHistory(boolean showHistory) {
        isShowHistory = showHistory;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, InvoiceItem item) {
        CheckBox checkBox = holder.getView(R.id.cb_invoice);
        //判断, 显示相关数据
        if(isShowHistory) {
            checkBox.setVisibility(View.GONE);
            holder.getView(R.id.tv_invoice_state).setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_invoice_state).setVisibility(View.GONE);
            // Clearing the listener first stops setChecked from firing a recycled row's old
            // callback while the state is restored from item.isCheck().
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isCheck());
        }

        holder.setText(R.id.tv_city_start, item.getDepart_address());
        holder.setText(R.id.tv_city_end, item.getDestination_address());
        holder.setText(R.id.tv_money, "￥ "+item.getTransport_cost());
        holder.setText(R.id.tv_invoice_state, item.getInvoice_state());

        TextView tvState = holder.getView(R.id.tv_invoice_state);
        //设置颜色, 开票中为黄色, 其他状态为灰色
        if(StringUtils.isNotBlank(item.getInvoice_state()) && item.getInvoice_state().equals("开票中")) {
            tvState.setTextColor(mContext.getResources().getColor(R.color.root_yellow));
        } else {
            tvState.setTextColor(mContext.getResources().getColor(R.color.text_color_94));
        }

        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if(listener != null)
                listener.onItemClick(compoundButton, holder.getAdapterPosition(), item);
        });

        holder.getView(R.id.cl_invoice).setOnClickListener((view)-> {
            // setChecked fires the checkbox listener at once, before the next line flips the flag,
            // so the listener sees the item's old isCheck value.
            checkBox.setChecked(!item.isCheck());
            item.setCheck(!item.isCheck());
        });
    }
}
