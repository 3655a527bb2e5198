/*
 * Binds a car to a list row with a circular head photo, car info and location. The row also
 * carries actions to toggle it as a frequent car, order, open its detail and call the owner. Every
 * tap first passes an AuthStateHandle check. The frequent-car and order taps go to a CarListener,
 * the row body opens a routed detail screen, and calling needs the stricter real-name check.
 * Selection mode, set through setCheck and setShowLeft before binding, hides the frequent-car
 * button and blocks detail navigation.
 */
package com.peltevex.goods.car.ui.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.common.user.model.extra.CarExtra;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.common.user.model.state.AuthStateHandle;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

public class CarBinder extends BaseItemBinder<CarItem> {

    /**
     * Values stored in type through setType; ADD is the default.
     */
    public static final String ADD = "N";

    public static final String DELETE = "Y";

    private CarListener carListener;

    private String type = ADD;

    /**
     * Selection mode flag. Button visibility reads it only at bind time, so rows must be rebound
     * after a change, while the row-body tap reads it at tap time.
     */
    private boolean isCheck = false;

    private boolean isShowLeft = false;

    public CarBinder(CarListener carListener) {
        super(R.layout.item_car);
        this.carListener = carListener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, CarItem data) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);

        // The same placeholder image is shown while loading and when loading fails.
        ILoader.Options options = ILoader.Options.circleOptions();
        options.loadErrorResId = R.mipmap.ic_car_avatar;
        options.loadingResId = R.mipmap.ic_car_avatar;

        //车头照
        LoaderManager.getLoader()
                .loadNet(ivAvatar, data.getChetoupic_path(), options);

        holder.setText(R.id.tv_car_info, data.getCarInfo());
        holder.setText(R.id.tv_location, data.getLtude_display());

        // 选择模式下且不显示左侧按钮时，隐藏经常用车按钮
        if (isCheck && !isShowLeft) {
            holder.getView(R.id.tv_familiar_car).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_familiar_car).setVisibility(View.VISIBLE);
        }

        // Both action taps do nothing unless AuthStateHandle.isAuth passes and a listener is set;
        // this left one is the frequent-car toggle.
        holder.getView(R.id.tv_familiar_car).setOnClickListener(v -> {
            if (AuthStateHandle.isAuth(mContext)) {
                if (null != carListener) {
                    carListener.onLeftClick(data);
                }
            }
        });

        holder.getView(R.id.tv_order).setOnClickListener(v -> {
            if (AuthStateHandle.isAuth(mContext)) {
                if (null != carListener) {
                    carListener.onRightClick(data);
                }
            }
        });

        // In selection mode a tap on the row body does not open the car detail screen.
        holder.getView(R.id.ll_car).setOnClickListener(v -> {
            if (AuthStateHandle.isAuth(mContext)) {
                if (!isCheck) {
                    RouterManager.getInstance()
                            .go("/activity/car/carDetail",
                                    new CarExtra(data));
                }
            }
        });

        // Uses isRealAuth rather than isAuth; a blank owner mobile shows a toast instead of
        // dialing.
        holder.getView(R.id.iv_call).setOnClickListener(v -> {
            if (AuthStateHandle.isRealAuth(mContext)) {
                if (StringUtils.isNotBlank(data.getVehicle_ownermobile())) {
                    SystemUtils.call(mContext, data.getVehicle_ownermobile());
                } else {
                    Toaster.showLongToast("该司机没有登记电话");
                }
            }
        });

        // Runs after the visibility step, so a hidden button still gets its text and colour set.
        setFamiliar(holder, data);
    }

    private void setFamiliar(BaseViewHolderMulti holder, CarItem data) {
        // 经常用车，相关文本/颜色变化
        TextView textView = holder.getView(R.id.tv_familiar_car);
        // Status false means the car is not yet frequent, so the button offers adding in green;
        // true offers removing in yellow.
        if (!data.getVehicleknowell_status()) {
            textView.setTextColor(mContext.getResources()
                    .getColor(R.color.root_green));
            holder.setText(R.id.tv_familiar_car, StringUtils.format(R.string.add_familiar_car));
        } else {
            textView.setTextColor(mContext.getResources()
                    .getColor(R.color.root_yellow));
            holder.setText(R.id.tv_familiar_car, StringUtils.format(R.string.delete_familiar_car));
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setShowLeft(boolean showLeft) {
        isShowLeft = showLeft;
    }

    /**
     * 经常用车及下单点击
     */
    public interface CarListener {
        void onLeftClick(CarItem data);

        void onRightClick(CarItem data);
    }
}
