/*
 * Binds a user to a list row showing user name and mobile, and hands that user to a SelectListener
 * as an add request when the row's action view is tapped. The tap is ignored while no listener is
 * set, or when ClickUtils.isFastClick(800) reports a repeated tap.
 */
package com.peltevex.goods.car.ui.binder;

import android.widget.TextView;

import com.belnofen.common.common.user.model.response.UserNameResponse;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

/**
 * 移入黑名单列表项
 */
public class AddBlackListBinder extends BaseItemBinder<UserNameResponse> {

    private SelectListener listener;

    public AddBlackListBinder(SelectListener listener) {
        super(R.layout.item_add_black_list);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, UserNameResponse data) {
        holder.setText(R.id.tv_name, data.getUser_name());
        holder.setText(R.id.tv_phone, data.getMobile());
        holder.getView(R.id.tv_to_detail).setOnClickListener(v -> {
            if (null != listener && !ClickUtils.isFastClick(800)) {
                listener.add(data);
            }
        });
    }

    /**
     * The click lambda reads this field at tap time, so a new listener also serves rows that are
     * already bound.
     */
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void add(UserNameResponse data);
    }

}
