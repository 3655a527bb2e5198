/*
 * Binds ModifyPhoneActivity's fields to views in a view tree and sends clicks on the verify and
 * submit buttons to sendCode and login. The one-argument constructor searches the window's decor
 * view. unbind clears all fields and listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package com.belnofen.common.common.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.R;
import com.belnofen.common.view.widget.ClearEditView;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null in unbind, which is how a repeated unbind is detected.
   */
  private ModifyPhoneActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBtnVerify;

  private View viewBtnLogin;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the view is missing or has the wrong type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_old, "field 'tvPhone'", TextView.class);
    target.etPhoneNew = Utils.findRequiredViewAsType(source, R.id.et_phone_new, "field 'etPhoneNew'", ClearEditView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etCode'", ClearEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_verify, "field 'tvBtnVerify' and method 'sendCode'");
    target.tvBtnVerify = Utils.castView(view, R.id.tv_btn_verify, "field 'tvBtnVerify'", TextView.class);
    viewBtnVerify = view;
    // Debouncing listener that suppresses rapid repeated clicks before forwarding to sendCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendCode(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'tvBtnLogin' and method 'login'");
    target.tvBtnLogin = Utils.castView(view, R.id.tv_btn_login, "field 'tvBtnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.tvPhone = null;
    target.etPhoneNew = null;
    target.etCode = null;
    target.tvBtnVerify = null;
    target.tvBtnLogin = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
