/*
 * Shows one car and its owner from a CarItem passed in the launch intent, and lets the user call
 * the owner, open the car's location, start an order, or add the car to or remove it from the
 * familiar list. initData reads the extra, and setDetail fills the views and stores the item in
 * the item field, which every click handler later reads. CarPresenter makes the add and delete
 * requests and reports back through addFamiliarSuccess and deleteFamiliarSuccess. Those callbacks
 * flip the button and the item's flag, so the next tap picks the opposite action.
 */
package com.peltevex.goods.car.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.common.common.car.extra.CarLocationExtra;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.user.model.extra.CarExtra;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.common.user.model.state.AuthStateHandle;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BottomListDialog;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.car.presenter.CarPresenter;
import com.peltevex.goods.car.ui.view.FamiliarView;

import java.util.ArrayList;

@Route(path = "/activity/car/carDetail")
public class CarDetailActivity extends BaseActivity<CarPresenter> implements FamiliarView {
    @BindView(R.id.iv_car_head_avatar)
    ImageView ivCarHeadAvatar;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_text_city)
    TextView tvTextCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_text_location)
    TextView tvTextLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_text_name)
    TextView tvTextName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_text_phone)
    TextView tvTextPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_familiar_car)
    TextView tvFamiliarCar;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Kept so order() can pass its item onward; it stays null when the activity is launched
     * without the extra.
     */
    private CarExtra carExtra;
    /**
     * Set only by setDetail, and only for a non-null item; the click handlers dereference it, so
     * they assume setDetail has already run with a real item.
     */
    private CarItem item;
    /**
     * Held only so onDestroy can dismiss the dialog if it is still on screen.
     */
    private BottomListDialog bottomListDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CarPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE)
                .setTitleText(R.string.car_detail);

    }

    public void address(View view) {
        // The extra is built before the check, but navigation happens only when both latitude and
        // longitude are non-blank; otherwise the tap does nothing.
        CarLocationExtra carLocationExtra = new CarLocationExtra(item.getLatitude(), item.getLongitude());
        carLocationExtra.setAddress(item.getLtude_display());
        carLocationExtra.setPhone(item.getVehicle_ownermobile());
        if (StringUtils.isNotBlank(item.getLatitude()) && StringUtils.isNotBlank(item.getLongitude())) {
            RouterManager.getInstance().go("/common/car/carLocation", carLocationExtra);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the extra under the shared BaseExtra key. If it is absent, no view is filled and
        // item stays null.
        carExtra = (CarExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (carExtra != null) {
            setDetail(carExtra.getItem());

        }
    }

    private void setDetail(CarItem item) {
        if (item != null) {
            this.item = item;
            // The corner radius is 2dp converted to pixels. One options object serves both images,
            // with its error image changed before each load.
            ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2.0F));
            options.loadErrorResId = R.mipmap.ic_car_head_avatar;
            LoaderManager.getLoader().loadNet(ivCarHeadAvatar, item.getChetoupic_path(), options);
            options.loadErrorResId = R.mipmap.ic_avatar_driver;
            LoaderManager.getLoader().loadNet(ivAvatar, item.getVehicle_ownername_icon_url(), options);
            // The listener captures the item parameter and opens the person center for the owner's
            // id.
            ivAvatar.setOnClickListener(view -> RouterManager.getInstance().go("/common/user/personCenter", new DefaultExtra(item.getVehicle_owner_id())));
            tvCarInfo.setText(item.getCarInfo());
            tvCity.setText(item.getOftento_city());
            tvAddress.setText(item.getLtude_display());
            // The last-modified date of the location is formatted for display by
            // TimeUtils.displayTime.
            tvTime.setText(TimeUtils.displayTime(item.getDate_ltudemodify()));
            tvAddress.setText(item.getLtude_display());
            tvName.setText(item.getVehicle_ownername());
            tvPhone.setText(item.getVehicle_ownermobile());
            // A false flag gives a green "add" label and a true flag gives a yellow "delete"
            // label. These are the same colour and text pairs that the two success callbacks set.
            if (!item.getVehicleknowell_status()) {
                tvFamiliarCar.setTextColor(getResources().getColor(R.color.root_green));
                tvFamiliarCar.setText(getString(R.string.add_familiar_car));
            } else {
                tvFamiliarCar.setTextColor(getResources().getColor(R.color.root_yellow));
                tvFamiliarCar.setText(getString(R.string.delete_familiar_car));
            }
        }

    }


    @Override
    public void addFamiliarSuccess() {
        tvFamiliarCar.setTextColor(getResources().getColor(R.color.root_yellow));
        tvFamiliarCar.setText(getString(R.string.delete_familiar_car));
        // Keeps the item's flag in step with the label, so that familiar() next goes to the delete
        // confirmation. The setter takes a "Y"/"N" string, while the getter is read as a boolean.
        item.setVehicleknowell_status("Y");
    }

    @Override
    public void deleteFamiliarSuccess() {
        tvFamiliarCar.setTextColor(getResources().getColor(R.color.root_green));
        tvFamiliarCar.setText(getString(R.string.add_familiar_car));
        item.setVehicleknowell_status("N");
    }

    @OnClick(R.id.iv_call)
    public void call() {
        // A blank number shows a long toast instead of dialing.
        if (StringUtils.isNotBlank(item.getVehicle_ownermobile())) {
            SystemUtils.call(CarDetailActivity.this, item.getVehicle_ownermobile());
        } else {
            Toaster.showLongToast("该司机没有登记电话");
        }
    }

    @OnClick(R.id.tv_order)
    public void order() {
        // When the auth check fails, nothing happens here. An empty company id blocks ordering
        // with a toast. Otherwise release-goods opens with type 1 and the item from carExtra.
        if (AuthStateHandle.isAuth(this)) {
            if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
                Toaster.showShortToast("您还未加入公司无法下单");
                return;
            }
            RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, carExtra.getItem()));
        }
    }

    /**
     * Builds a two-entry bottom list. Position 0 opens release-goods and position 1 opens batch
     * ordering, both with type 1 and the given car.
     */
    private void showListDialog(CarItem item) {
        ArrayList<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem("给他下单"));
        list.add(new DialogListItem("批量下单"));
        bottomListDialog = new BottomListDialog(CarDetailActivity.this, list);
        bottomListDialog.setItemClickListener((dialogListItem, position) -> {
            if (position == 0) {
                RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, item));
            } else if (position == 1) {
                RouterManager.getInstance().go("/activity/order/batchOrder", new GoodsParamsExtra(1, item));
            }
        });
        bottomListDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed, and the field cleared, only while it is still showing.
        if (bottomListDialog != null && bottomListDialog.isShowing()) {
            bottomListDialog.dismiss();
            bottomListDialog = null;
        }
    }

    public void showDeleteDialog() {
        // The presenter's delete runs only after the user confirms the dialog.
        AutoDialogHelper.showContent(this, "删除后该辆车将从您的熟车列表中消失", () -> mPresenter.deleteFamiliarCar());


    }

    /**
     * A true flag asks for confirmation before deleting. A false flag adds the car at once, with
     * no confirmation.
     */
    public void familiar(View view) {
        if (AuthStateHandle.isAuth(this)) {
            if (item.getVehicleknowell_status()) {
                showDeleteDialog();
            } else {
                mPresenter.addFamiliarCar();
            }
        }
    }
}
