/*
 * Fills a BannerView with one center-cropped ImageView per BannerBean, each loaded from its image
 * URL and reporting its position and bean on tap. The banner's children are rebuilt on every bind.
 * Turning starts, with the argument 3000, only when there are at least two pictures and the banner
 * is not already turning. The banner bound last is kept so the host can reach it through
 * getBanner.
 */
package com.belnofen.common.common.main.binder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.main.model.item.BannerItem;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.bean.BannerBean;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.common.view.widget.BannerView;

/**
 * Banner row: one picture per BannerBean; a tap hands the bean to the listener.
 */
public class BannerBinder extends BaseItemBinder<BannerItem> {

    private final OnBinderItemClickListener<BannerBean> listener;
    /**
     * Set on each bind and null before the first one; with several holders, it is the one bound
     * most recently.
     */
    private BannerView banner;

    public BannerBinder(OnBinderItemClickListener<BannerBean> listener) {
        super(R.layout.item_home_banner);
        this.listener = listener;
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull BannerItem item) {
        banner = holder.getView(R.id.banner);
        // Clearing first keeps a rebind from stacking the old pictures next to the new ones.
        banner.removeAllViews();
        for (int i = 0; i < item.getList().size(); i++) {
            BannerBean bean = item.getList().get(i);
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LoaderManager.getLoader().loadNet(iv, bean.getImg_url());
            // Copied into an effectively final local so each click lambda keeps its own index.
            int position = i;
            // listener is invoked without a null check, so the constructor must receive one.
            iv.setOnClickListener(v -> listener.onItemClick(v, position, bean));
            banner.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A single picture stays still, and the isTurning check keeps a rebind from starting
        // turning a second time.
        if (item.getList().size() > 1 && !banner.isTurning()) {
            banner.startTurning(3000);
        }
    }

    public BannerView getBanner() {
        return banner;
    }
}
