/*
 * Binds the summary card of a goods detail: goods number, sender and receiver addresses, the
 * formatted update time, and the viewed and called counters. Taps on either counter go to the
 * listener given to setListener. That listener is optional, and with none set the taps do nothing.
 */
package com.belnofen.common.common.goods.ui.binder;

import com.belnofen.common.R;
import com.belnofen.common.common.goods.model.item.GoodsBasicItem;
import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

/**
 * Goods summary card: number, route, update time, and the viewed/called counters that open the
 * driver lists.
 */
public class GoodsBasicBinder extends BaseItemBinder<GoodsBasicItem> {

    /**
     * Optional and set after construction; each click handler checks it for null at tap time, so
     * it may be set after binding.
     */
    private BasicClickListener listener;

    public GoodsBasicBinder() {
        super(R.layout.item_goods_basic);
    }

    public void setListener(BasicClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, GoodsBasicItem item) {
        GoodsDetailResponse r = item.getData();
        holder.setText(R.id.tv_goods_no, "货源单号：" + r.getGoods_no());
        // A missing sender or receiver shows as blank text rather than failing.
        holder.setText(R.id.tv_start, r.getSender() == null ? "" : r.getSender().getAddress());
        holder.setText(R.id.tv_end, r.getReceiver() == null ? "" : r.getReceiver().getAddress());
        // update_time is turned into a long by StringUtils and rendered as yyyy-MM-dd HH:mm.
        holder.setText(R.id.tv_time, "更新时间：" + TimeUtils.getFormatDate(StringUtils.getLongToString(r.getUpdate_time()), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_show_num, r.getLooked_sum() + "人已查看");
        holder.setText(R.id.tv_call_num, r.getCalled_sum() + "人已拨打");
        holder.getView(R.id.tv_show_num).setOnClickListener(v -> {
            if (listener != null) {
                listener.showNumClick(r.getLooked_sum(), r.getGoods_id());
            }
        });
        holder.getView(R.id.tv_call_num).setOnClickListener(v -> {
            if (listener != null) {
                listener.callNumClick(r.getCalled_sum(), r.getGoods_id());
            }
        });
    }

    /**
     * As bindView calls it, the first argument receives a counter value (looked or called sum) and
     * the second the goods id.
     */
    public interface BasicClickListener {
        void showNumClick(String type_name, String phone);

        void callNumClick(String type_name, String phone);
    }
}
