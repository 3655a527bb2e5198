/*
 * Binds a blacklisted entry to a row showing user name and mobile, and hands it to a
 * SelectListener as a removal request when the row's action view is tapped. Taps are dropped while
 * no listener is set, or when ClickUtils.isFastClick(800) reports a repeated tap.
 */
package com.peltevex.goods.car.ui.binder;

import android.widget.TextView;

import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.item.BlackListBean;

/**
 * 企业司机黑名单列表
 */
public class MyGoodsBlackListBinder extends BaseItemBinder<BlackListBean> {

    private SelectListener listener;

    public MyGoodsBlackListBinder(SelectListener listener) {
        super(R.layout.item_my_black_list);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, BlackListBean data) {
        holder.setText(R.id.tv_name, data.getUserName());
        holder.setText(R.id.tv_phone, data.getMobile());
        holder.getView(R.id.tv_to_detail).setOnClickListener(v -> {
            if (null != listener && !ClickUtils.isFastClick(800)) {
                listener.toRemove(data);
            }
        });
    }

    /**
     * Rows that are already bound read this field at tap time, so replacing it redirects their
     * taps too.
     */
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void toRemove(BlackListBean data);
    }

}
