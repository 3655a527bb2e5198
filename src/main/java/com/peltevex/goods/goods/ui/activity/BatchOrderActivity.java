/*
 * Batch ordering screen: a list of ReleaseGoodsItem orders followed by one AddOrderItem row, each
 * order edited through the releaseGoods route opened for a result. Both the add row and a tap on
 * an order pass the shared GoodsParamsExtra to that route. curSetItem records which row, if any,
 * the returned item should replace; otherwise the item is inserted before the add row. When
 * intoType is 2 a truck must be chosen, and its id and text are written into the extra. The
 * confirm button passes the entered number and the chosen dependency code to BatchOrderPresenter,
 * which also supplies the dependency options through setDependency.
 */
package com.peltevex.goods.goods.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.car.event.SelectorDriverCarEvent;
import com.belnofen.common.common.car.fragment.SheetSelectorFragmentDialog;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.ClearEditView;
import com.belnofen.common.view.widget.InputLayout;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.AddOrderItem;
import com.peltevex.goods.goods.model.item.DependencyItem;
import com.peltevex.goods.goods.model.item.ReleaseGoodsItem;
import com.peltevex.goods.goods.presenter.BatchOrderPresenter;
import com.peltevex.goods.goods.ui.binder.AddOrderBinder;
import com.peltevex.goods.goods.ui.binder.BatchOrderBinder;
import com.peltevex.goods.goods.ui.dialog.DependencyDialog;
import com.peltevex.goods.goods.ui.view.BatchOrderView;

import java.util.ArrayList;

@Route(path = "/activity/order/batchOrder")
public class BatchOrderActivity extends BaseListActivity<BatchOrderPresenter> implements BatchOrderView, OnBinderItemClickListener<ReleaseGoodsItem> {
    /**
     * Parameters from the launching intent, marked as batch in initData and passed to every
     * releaseGoods screen. The truck choice and the edited item's params are stored on it.
     */
    private GoodsParamsExtra extra;
    private ClearEditView etNo;
    private InputLayout ilCar, ilDependency;
    private SheetSelectorFragmentDialog carDialog;
    private DependencyDialog dependencyDialog;
    /**
     * Dependency code picked in the dialog. It stays null until a choice is made and is then sent
     * with submit.
     */
    private String dependency;

    /**
     * Index of the row being edited, or -1 when the next result should be inserted as a new order.
     */
    private int curSetItem = -1;

    @Override
    protected void initPresenter() {
        mPresenter = new BatchOrderPresenter(this, this);
    }

    @Override
    public void registerDate() {
        register(ReleaseGoodsItem.class, new BatchOrderBinder(this));
        register(AddOrderItem.class, new AddOrderBinder(this));
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("批量下单");
    }

    @Override
    public void initView() {
        super.initView();
        hindLoadMore();
        hindRefresh();
        addBottomView(R.layout.layout_batch_order_bottom);
        addTopView(R.layout.layout_batch_order_top);

        // The confirm button and inputs are looked up in successView after the extra layouts are
        // attached. Clicks on the button reach onClick below.
        successView.findViewById(R.id.tv_btn_confirm).setOnClickListener(this);
        etNo = successView.findViewById(R.id.et_no);
        ilCar = successView.findViewById(R.id.il_car);
        ilDependency = successView.findViewById(R.id.il_dependency);

    }

    @Override
    public void initData() {
        super.initData();
        extra = (GoodsParamsExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        extra.setBatch(true);
        // The add row is the first item, so later orders are inserted ahead of it and it stays
        // last.
        addData(new AddOrderItem());
        // Only intoType 2 shows the truck input. That visibility also gates the truck check in
        // onClick and the truck event handler.
        if (extra.getIntoType() == 2) {
            ilCar.setVisibility(View.VISIBLE);
        } else {
            ilCar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_add) {
            // The count includes the add row, so a size of 26 means 25 orders are already listed.
            if (getData().size() == 26) {
                AutoDialogHelper.showContentOneBtn(this, "添加订单已达上限");
                return;
            }
            // Clearing the params and curSetItem makes the returned item count as a new order.
            extra.setParam(null);
            curSetItem = -1;
            RouterManager.getInstance().goForResult(this, "/activity/goods/releaseGoods", extra);
        } else if (id == R.id.tv_btn_confirm) {
            if (extra.getIntoType() == 2 && StringUtils.isBlank(ilCar.getText())) {
                Toaster.showLongToast("请选择载货车辆");
                return;
            }
            mPresenter.submit(etNo.getText().toString(), dependency);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RouterManager.RESULT_REQUEST_CODE_DEFAULT && data != null) {
            ReleaseGoodsItem item = (ReleaseGoodsItem) data.getSerializableExtra(BaseExtra.getExtraName());
            ArrayList newData = (ArrayList) getData();
            // Editing: the row at curSetItem is replaced in place and the marker is reset.
            if (curSetItem != -1) {
                newData.set(curSetItem, item);
                getAdapter().notifyItemChanged(curSetItem);
                curSetItem = -1;
            } else {
                if (item != null) {
                    // Adding: the item goes just before the add row. For example, with [A, add] of
                    // size 2 it is inserted at index 1, giving [A, new, add]; with only the add
                    // row it goes to index 0.
                    if (newData.size() > 1) {
                        addData(newData.size() - 1, item);
                    } else {
                        addData(0, item);
                    }
                    getListView().scrollToPosition(newData.size() - 1);
                }
            }
        }
    }

    @Subscribe
    public void onSelectorDirver(SelectorDriverCarEvent event) {
        // Ignored while the truck input is hidden, so a truck selection reaches the extra only
        // when intoType is 2.
        if (event == null || !ilCar.isShown()) return;
        ilCar.setText(event.getText());
        extra.setTruckId(event.getId());
        extra.setTruckInfo(event.getText());
    }

    public void onDependency(View view) {
        // The first tap asks the presenter for the options, and its reply builds and shows the
        // dialog in setDependency. Later taps reuse that dialog.
        if (dependencyDialog == null) {
            mPresenter.dependencyList();
        } else {
            dependencyDialog.show();
        }
    }

    public void il1(View view) {
        // Fast repeated taps are dropped. The sheet dialog is created once and reused under the
        // tag car.
        if (ClickUtils.isFastClick()) return;
        if (carDialog == null) {
            carDialog = SheetSelectorFragmentDialog.getInstance("car", "车辆信息", "", false);
        }
        carDialog.show(getSupportFragmentManager(), "car");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the persisted selection id when the screen is destroyed.
        CPersisData.setSelectId("");
    }

    @Override
    public void onItemClick(View view, int position, ReleaseGoodsItem item) {
        // Marks the tapped row for replacement and sends its params with the extra.
        curSetItem = position;
        extra.setParam(item.getParam());
        RouterManager.getInstance().goForResult(this, "/activity/goods/releaseGoods", extra);
    }

    @Override
    public void setDependency(ArrayList<DependencyItem> result) {
        dependencyDialog = new DependencyDialog(this, result, new OnBinderItemClickListener<DependencyItem>() {
            @Override
            public void onItemClick(View view, int position, DependencyItem item) {
                // Keeps the option's whcd code for submit and shows its whcd_remark in the input.
                dependency = item.getWhcd();
                ilDependency.setText(item.getWhcd_remark());
                dependencyDialog.dismiss();
            }
        }, null);
        dependencyDialog.show();
    }
}
