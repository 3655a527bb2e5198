/*
 * Binds the summary header of an order detail: the associated number, the formatted creation time,
 * the freight, the view and call counts and the source number. goods_status decides whether the
 * state group or the freight fields show.
 */
package com.peltevex.goods.order.ui.binder;

import android.view.View;

import com.belnofen.common.common.order.model.item.OWTBOrderDetailItem;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

public class OWTBOrderDetailBinder extends BaseItemBinder<OWTBOrderDetailItem> {


    public OWTBOrderDetailBinder(){
        super(R.layout.item_owtb_detail);
    }


    @Override
    protected void bindView(BaseViewHolderMulti holder, OWTBOrderDetailItem item) {

        holder.setText(R.id.tv_no, item.getResponse().getAssociated_no());
        holder.setText(R.id.tv_time, TimeUtils.getFormatDate(StringUtils.getLongToString(item.getResponse().getCreate_time()), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_money,  item.getResponse().getFreight() + "元");
        // A blank status or "1" hides the freight and shows the state group. Only directional
        // orders get the awaiting-assignment text; otherwise the state text is not set here.
        if (StringUtils.isBlank(item.getResponse().getGoods_status())||item.getResponse().getGoods_status().equals("1")) {// 报价中没有钱
            holder.getView(R.id.group_state).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_money).setVisibility(View.GONE);
            holder.getView(R.id.tv_money_text).setVisibility(View.GONE);
            if (item.getResponse().getIs_directional()) {
                holder.setText(R.id.tv_state, "待指派");
            }
        } else {
            holder.getView(R.id.group_state).setVisibility(View.GONE);
            holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_money_text).setVisibility(View.VISIBLE);
        }

        // The looked and called counts are set directly as text, without formatting.
        holder.setText(R.id.tv_show_num, item.getResponse().getLooked_sum());
        holder.setText(R.id.tv_call_num, item.getResponse().getCalled_sum());
        holder.setText(R.id.tv_source_no, item.getResponse().getAssociated_source_no());
    }
}
