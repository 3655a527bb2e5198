/*
 * Butter Knife binding for the consent screen. The one-argument constructor binds against the
 * activity's decor view. The two-argument constructor looks up five views by id and writes them
 * into the activity's fields, failing when a required view is missing or has the wrong type.
 * unbind nulls those fields and drops the target, and a second unbind throws.
 */
package com.belnofen.common.common.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.common.R;

/**
 * Assigns the consent screen's view fields from the layout. unbind clears them.
 */
public class ProtocolShowActivity_ViewBinding implements Unbinder {
  private ProtocolShowActivity target;

  public ProtocolShowActivity_ViewBinding(ProtocolShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolShowActivity_ViewBinding(ProtocolShowActivity target, View source) {
    this.target = target;

    target.tvBtnNo = Utils.findRequiredViewAsType(source, R.id.tv_btn_no, "field 'tvBtnNo'", TextView.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolShowActivity target = this.target;
    // Guards against unbinding twice; because the target is cleared before the fields, any later
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnNo = null;
    target.vBg = null;
    target.ivTop = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
