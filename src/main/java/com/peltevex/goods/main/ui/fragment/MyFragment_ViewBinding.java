/*
 * Wires MyFragment to its layout: 21 views go into fields, and 16 views get click listeners that
 * call fragment methods through the click helper. Each view given a listener is also kept in
 * clickViews, so unbind can detach every listener it set as well as null every field. Nine click
 * ids are also bound as fields and are looked up twice: the avatar, setting and kefu images and
 * hmi_4, 6, 7, 8, 9 and 12. The other seven are found only for their listener.
 */
package com.peltevex.goods.main.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.HorizontalMenuItem;
import com.peltevex.goods.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MyFragment's views and its sixteen click handlers; the numeric @OnClick ids are the
 * hmi_wallet .. hmi_share ids pinned in public.xml.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on seeing that.
   */
  private MyFragment target;

  /**
   * Views that received a listener, in binding order; unbind walks this list and then empties it.
   */
  private final List<View> clickViews = new ArrayList<>();

  /**
   * There is no window-based constructor, so the caller must pass the root of the fragment's
   * inflated layout.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.hmi1 = Utils.findRequiredViewAsType(source, R.id.hmi_1, "field 'hmi1'", HorizontalMenuItem.class);
    target.hmi2 = Utils.findRequiredViewAsType(source, R.id.hmi_2, "field 'hmi2'", HorizontalMenuItem.class);
    target.hmi3 = Utils.findRequiredViewAsType(source, R.id.hmi_3, "field 'hmi3'", HorizontalMenuItem.class);
    target.hmi4 = Utils.findRequiredViewAsType(source, R.id.hmi_4, "field 'hmi4'", HorizontalMenuItem.class);
    target.hmi5 = Utils.findRequiredViewAsType(source, R.id.hmi_5, "field 'hmi5'", HorizontalMenuItem.class);
    target.hmi6 = Utils.findRequiredViewAsType(source, R.id.hmi_6, "field 'hmi6'", HorizontalMenuItem.class);
    target.hmi7 = Utils.findRequiredViewAsType(source, R.id.hmi_7, "field 'hmi7'", HorizontalMenuItem.class);
    target.hmi8 = Utils.findRequiredViewAsType(source, R.id.hmi_8, "field 'hmi8'", HorizontalMenuItem.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    target.nsMy = Utils.findRequiredViewAsType(source, R.id.ns_my, "field 'nsMy'", NestedScrollView.class);
    target.hmi9 = Utils.findRequiredViewAsType(source, R.id.hmi_9, "field 'hmi9'", HorizontalMenuItem.class);
    target.hmi10 = Utils.findRequiredViewAsType(source, R.id.hmi_10, "field 'hmi10'", HorizontalMenuItem.class);
    target.hmi11 = Utils.findRequiredViewAsType(source, R.id.hmi_11, "field 'hmi11'", HorizontalMenuItem.class);
    target.hmi12 = Utils.findRequiredViewAsType(source, R.id.hmi_12, "field 'hmi12'", HorizontalMenuItem.class);

    // Each method reference must fit View.OnClickListener, so every named fragment method takes
    // one argument that a View can be passed to. A missing id throws here just as the field
    // lookups do.
    click(source, R.id.iv_avatar, "method 'showImg'", target::showImg);
    click(source, R.id.iv_setting, "method 'setting'", target::setting);
    click(source, R.id.hmi_wallet, "method 'wallet'", target::wallet);
    click(source, R.id.hmi_own_car, "method 'ownCar'", target::ownCar);
    click(source, R.id.hmi_6, "method 'ownDriver'", target::ownDriver);
    click(source, R.id.hmi_4, "method 'auth'", target::auth);
    click(source, R.id.hmi_7, "method 'help'", target::help);
    click(source, R.id.hmi_8, "method 'real'", target::real);
    click(source, R.id.hmi_share, "method 'shareDownload'", target::shareDownload);
    click(source, R.id.hmi_9, "method 'owtb'", target::owtb);
    click(source, R.id.hmi_invoice, "method 'invoice'", target::invoice);
    click(source, R.id.hmi_feedback, "method 'feedback'", target::feedback);
    click(source, R.id.hmi_12, "method 'company'", target::company);
    click(source, R.id.hmi_black_list, "method 'blackList'", target::blackList);
    click(source, R.id.iv_kefu, "method 'kefu'", target::kefu);
    click(source, R.id.hmi_contact, "method 'contact'", target::contact);
  }

  /**
   * Looks the view up, throwing if it is absent, records it for unbind, then installs a debouncing
   * wrapper around the given handler.
   */
  private void click(View source, int id, String desc, final View.OnClickListener method) {
    View view = Utils.findRequiredView(source, id, desc);
    clickViews.add(view);
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        method.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTopTitle = null;
    target.ivSetting = null;
    target.tvState = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.hmi1 = null;
    target.hmi2 = null;
    target.hmi3 = null;
    target.hmi4 = null;
    target.hmi5 = null;
    target.hmi6 = null;
    target.hmi7 = null;
    target.hmi8 = null;
    target.ivKefu = null;
    target.llGuide = null;
    target.nsMy = null;
    target.hmi9 = null;
    target.hmi10 = null;
    target.hmi11 = null;
    target.hmi12 = null;

    // Removing the listeners drops the wrappers, which reach the fragment through its method
    // references.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Clearing the list releases the views as well.
    clickViews.clear();
  }
}
