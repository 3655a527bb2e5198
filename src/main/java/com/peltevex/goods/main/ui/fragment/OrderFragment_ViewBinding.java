/*
 * Binds OrderFragment's tabLayout and vpOrder from the given view and routes clicks on tv_sgin to
 * sign(). unbind reverses all three and can run only once per binding, since a second call throws.
 */
package com.peltevex.goods.main.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.view.viewpagetitle.ViewPagerTitle;
import com.peltevex.goods.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View signView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ViewPagerTitle.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sgin, "method 'sign'");
    signView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap normally calls
    // sign() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // target doubles as the bound marker: it is cleared first, so a second unbind throws instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpOrder = null;

    signView.setOnClickListener(null);
    signView = null;
  }
}
