/*
 * Connects AccountWrittenGoodsOwnerActivity to its layout. It looks up the code field and the two
 * buttons, stores them in the activity's fields and routes button clicks to sendCode and
 * writtenAccount. The button views are kept so unbind can detach their listeners and clear every
 * reference back to the activity.
 */
package com.peltevex.goods.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;

public class AccountWrittenGoodsOwnerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private AccountWrittenGoodsOwnerActivity target;

  private View verifyButtonView;

  private View writtenButtonView;

  public AccountWrittenGoodsOwnerActivity_ViewBinding(AccountWrittenGoodsOwnerActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AccountWrittenGoodsOwnerActivity_ViewBinding(final AccountWrittenGoodsOwnerActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.etSmd = Utils.findRequiredViewAsType(source, R.id.et_smd, "field 'etSmd'", ClearEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_verify, "field 'tvBtnVerify' and method 'sendCode'");
    target.tvBtnVerify = Utils.castView(view, R.id.tv_btn_verify, "field 'tvBtnVerify'", TextView.class);
    verifyButtonView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendCode(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_account_written, "field 'tvBtnAccountWritten' and method 'writtenAccount'");
    target.tvBtnAccountWritten = Utils.castView(view, R.id.tv_btn_account_written, "field 'tvBtnAccountWritten'", TextView.class);
    writtenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.writtenAccount(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountWrittenGoodsOwnerActivity target = this.target;
    // A second unbind fails fast rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSmd = null;
    target.tvBtnVerify = null;
    target.tvBtnAccountWritten = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    writtenButtonView.setOnClickListener(null);
    writtenButtonView = null;
  }
}
