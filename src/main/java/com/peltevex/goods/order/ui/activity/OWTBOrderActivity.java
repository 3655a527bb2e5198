/*
 * Shows one OWTBOrderListFragment, created with status "0", inside the fl_sign container of the
 * activity_sign layout; the activity itself loads nothing.
 */
package com.peltevex.goods.order.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.R;
import com.peltevex.goods.order.ui.fragment.OWTBOrderListFragment;

/**
 * Hosts the list of the owner's OWTB orders (all states).
 */
@Route(path = "/activity/order/owtbOrder")
public class OWTBOrderActivity extends BaseActivity {

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("自有车运单");
    }

    @Override
    public void initView() {
        super.initView();
        // Uses replace rather than add, so a fragment the system restores after recreation is
        // swapped out and only one list stays in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sign, OWTBOrderListFragment.getInstance("0")).commit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign;
    }

    /**
     * Empty because this activity uses no presenter.
     */
    @Override
    protected void initPresenter() {
    }
}
