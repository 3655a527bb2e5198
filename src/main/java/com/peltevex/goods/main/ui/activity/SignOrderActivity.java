/*
 * Shows the signed-orders page, reached through its router path. It titles the screen "已签收" and
 * places an order list fragment, created with the argument "5", in the fl_sign container. It has
 * no presenter.
 */
package com.peltevex.goods.main.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.R;
import com.peltevex.goods.order.ui.fragment.OrderListFragment;

@Route(path = "/activity/order/signOrder")
public class SignOrderActivity extends BaseActivity {

  @Override
  protected void initTitle() {
    super.initTitle();
    getMyTitleBar().setTitleText("已签收");
  }

  @Override
  public void initView() {
    super.initView();

    addFragment();
  }

  private void addFragment() {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    // Using replace rather than add keeps a single list in the container if this runs again.
    transaction.replace(R.id.fl_sign, OrderListFragment.getInstance("5"));
    transaction.commit();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_sign;
  }

  @Override
  protected void initPresenter() {

  }
}
