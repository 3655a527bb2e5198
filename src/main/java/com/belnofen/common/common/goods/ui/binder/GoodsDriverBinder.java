/*
 * Binds one driver row from a CallItem: a circular avatar loaded from the network, plus the
 * owner's name and mobile. Tapping the mobile starts a call to that number through SystemUtils.
 * The row layout is passed in, so lists with different layouts can share this binder as long as
 * they use the same view ids.
 */
package com.belnofen.common.common.goods.ui.binder;

import android.widget.ImageView;

import com.belnofen.common.R;
import com.belnofen.common.common.goods.model.item.CallItem;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

/**
 * A driver who viewed or called about the goods: avatar, name, mobile; tapping the mobile calls.
 */
public class GoodsDriverBinder extends BaseItemBinder<CallItem> {

    public GoodsDriverBinder(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, CallItem item) {
        // The default avatar is set both for the loading state and for a failed load, so the row
        // shows a picture either way.
        ILoader.Options options = ILoader.Options.circleOptions();
        options.loadingResId = R.mipmap.ic_default_avatar;
        options.loadErrorResId = R.mipmap.ic_default_avatar;
        LoaderManager.getLoader().loadNet((ImageView) holder.getView(R.id.iv_avatar), item.getCarowner_icon_url(), options);
        holder.setText(R.id.tv_name, item.getCarowner_name());
        holder.setText(R.id.tv_mobile, item.getMobile());
        holder.getView(R.id.tv_mobile).setOnClickListener(v -> SystemUtils.call(mContext, item.getMobile()));
    }
}
