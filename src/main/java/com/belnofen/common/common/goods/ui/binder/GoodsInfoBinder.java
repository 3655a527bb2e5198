/*
 * Fills the goods detail body from a GoodsDetailResponse: name, quantity with weight and volume,
 * packing, latest pick-up and arrival times, freight and remark, each behind a fixed Chinese
 * label.
 */
package com.belnofen.common.common.goods.ui.binder;

import com.belnofen.common.R;
import com.belnofen.common.common.goods.model.item.GoodsInfoItem;
import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

/**
 * Goods detail body: cargo, quantity, times, freight and remark.
 */
public class GoodsInfoBinder extends BaseItemBinder<GoodsInfoItem> {

    public GoodsInfoBinder() {
        super(R.layout.item_goods_info);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, GoodsInfoItem item) {
        GoodsDetailResponse r = item.getData();
        holder.setText(R.id.tv_goods_name, "货物名称：" + r.getGoods_name());
        // Joins max quantity and unit, then weight in tons and volume in cubic metres; e.g. 20, 件,
        // 5, 12 give 货量：20件  5吨/12方.
        holder.setText(R.id.tv_quantity, "货量：" + r.getQuantity_max() + r.getUnit() + "  " + r.getGoods_weight() + "吨/" + r.getGoods_volume() + "方");
        holder.setText(R.id.tv_pack_way, "包装方式：" + r.getPack_way());
        // Only the two times and the remark fall back to empty text when absent.
        holder.setText(R.id.tv_pick_time, "最晚提货时间：" + (r.getLast_pick_time() == null ? "" : r.getLast_pick_time()));
        holder.setText(R.id.tv_arrive_time, "最晚到货时间：" + (r.getGoods_arrive_time() == null ? "" : r.getGoods_arrive_time()));
        holder.setText(R.id.tv_freight, "运费：" + r.getTransport_cost() + "元");
        holder.setText(R.id.tv_remark, "备注：" + (r.getOther_remark() == null ? "" : r.getOther_remark()));
    }
}
