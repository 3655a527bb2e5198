/*
 * Binds a carrier row: the owner's avatar, name, deal count, call button and location button come
 * from the trucker info, and the plate comes from the truck info. setCarOwner handles a null owner
 * by resetting the avatar and texts and removing both button listeners, so a recycled row carries
 * none of the earlier owner's details or actions.
 */
package com.peltevex.goods.order.ui.binder;

import android.widget.ImageView;

import com.belnofen.common.common.car.extra.CarLocationExtra;
import com.belnofen.common.common.order.model.bean.OrderUserInfoBean;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.order.model.item.OWTBOrderCarItem;

public class OWTBOrderCarBinder extends BaseItemBinder<OWTBOrderCarItem> {

    public OWTBOrderCarBinder(){
        super(R.layout.item_owtb_car);
    }
    @Override
    protected void bindView(BaseViewHolderMulti holder, OWTBOrderCarItem item) {
        setCarOwner(holder, item.getTrucker_info());
        // When truck info is absent, the plate view is left untouched.
        if (item.getTruck_info() != null) {
            holder.setText(R.id.tv_car_plant, item.getTruck_info().getTruck_plate());
        }
    }

    private void setCarOwner(BaseViewHolderMulti holder, OrderUserInfoBean owner) {
        if (owner != null) {
            ImageView ivHeader = holder.getView(R.id.iv_avatar);
            // The avatar loads as a circle, with the same car-avatar drawable used both while
            // loading and on error.
            ILoader.Options options = ILoader.Options.circleOptions();
            options.loadingResId = R.mipmap.ic_car_avatar;
            options.loadErrorResId = R.mipmap.ic_car_avatar;
            LoaderManager.getLoader().loadNet(ivHeader, owner.getIcon_url(), options);
            holder.setText(R.id.tv_name, owner.getName());
            holder.setText(R.id.tv_order_num, "成交量：" + owner.getUser_make_a_bargain_sum());
            holder.getView(R.id.tv_btn_call).setOnClickListener(v -> SystemUtils.call(mContext, owner.getMobile(), false));
            holder.getView(R.id.tv_switch_car).setOnClickListener(v -> {
                // The location screen opens only when latitude and longitude are both non-blank;
                // otherwise the tap does nothing.
                if (StringUtils.isNotBlank(owner.getLatitude()) && StringUtils.isNotBlank(owner.getLongitude())) {
                    CarLocationExtra locationExtra = new CarLocationExtra(owner.getLatitude(), owner.getLongitude());
                    locationExtra.setAddress(owner.getDetail());
                    locationExtra.setPhone(owner.getMobile());
                    RouterManager.getInstance().go("/common/car/carLocation", locationExtra);
                }
            });
        } else {
            // With no owner, the avatar is set directly to the default drawable, the texts are
            // emptied and both listeners are cleared.
            ImageView ivHeader = holder.getView(R.id.iv_avatar);
            ivHeader.setImageResource(R.mipmap.ic_car_avatar);
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_order_num, "");
            holder.getView(R.id.tv_btn_call).setOnClickListener(null);
            holder.getView(R.id.tv_switch_car).setOnClickListener(null);
        }
        // The avatar listener is set in both cases and checks owner at click time, so without an
        // owner the tap is a no-op.
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if (owner != null) {
                RouterManager.getInstance().go("/common/user/personCenter",new DefaultExtra(owner.getId()));
            }
        });
    }
}
