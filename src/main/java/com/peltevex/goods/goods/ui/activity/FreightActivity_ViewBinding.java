/*
 * Binds the freight activity's views by looking up each id in a root view and assigning the result
 * to the activity's fields. It also wires the confirm button to the activity's confirm method
 * through a debouncing click listener. The constructor does every lookup in one pass, and unbind
 * reverses it by clearing every field it set and detaching the click listener. The binding keeps
 * the activity and the confirm view between the two calls, so unbind can succeed only once per
 * construction.
 */
package com.peltevex.goods.goods.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;

public class FreightActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private FreightActivity target;

  /**
   * Held apart from the activity's field so unbind can still remove the click listener after the
   * field is cleared.
   */
  private View tvBtnConfirmView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups below throw.
   */
  public FreightActivity_ViewBinding(FreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if source lacks the id, and the quoted description names the
   * binding that failed, so the layout must contain every id used here.
   */
  public FreightActivity_ViewBinding(final FreightActivity target, View source) {
    this.target = target;

    View view;
    target.rcPayType = Utils.findRequiredViewAsType(source, R.id.rc_pay_type, "field 'rcPayType'", RecyclerView.class);
    target.etPay1 = Utils.findRequiredViewAsType(source, R.id.et_pay_1, "field 'etPay1'", ClearEditView.class);
    target.llPay1 = Utils.findRequiredViewAsType(source, R.id.ll_pay_1, "field 'llPay1'", LinearLayout.class);
    // The divider lines are bound as plain View objects with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'line1'");
    target.etPay2 = Utils.findRequiredViewAsType(source, R.id.et_pay_2, "field 'etPay2'", ClearEditView.class);
    target.llPay2 = Utils.findRequiredViewAsType(source, R.id.ll_pay_2, "field 'llPay2'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'line2'");
    target.etPay3 = Utils.findRequiredViewAsType(source, R.id.et_pay_3, "field 'etPay3'", ClearEditView.class);
    target.llPay3 = Utils.findRequiredViewAsType(source, R.id.ll_pay_3, "field 'llPay3'", LinearLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'line3'");
    target.etPay4 = Utils.findRequiredViewAsType(source, R.id.et_pay_4, "field 'etPay4'", ClearEditView.class);
    target.llPay4 = Utils.findRequiredViewAsType(source, R.id.ll_pay_4, "field 'llPay4'", LinearLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.v_line_4, "field 'line4'");
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_pay_name, "field 'etOtherName'", EditText.class);
    target.etOtherMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'etOtherMoney'", EditText.class);
    target.llOtherMoney = Utils.findRequiredViewAsType(source, R.id.ll_other_money, "field 'llOtherMoney'", LinearLayout.class);
    target.rcTax = Utils.findRequiredViewAsType(source, R.id.rc_tax, "field 'rcTax'", RecyclerView.class);
    // The confirm view is looked up once, cast to TextView for the field, and the same view object
    // then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm' and method 'confirm'");
    target.tvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
    tvBtnConfirmView = view;
    // The debouncing listener ignores repeated taps that come in too quickly, so a burst of taps
    // calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the fields below can still be cleared after this
    // binding is marked unbound.
    FreightActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPayType = null;
    target.etPay1 = null;
    target.llPay1 = null;
    target.line1 = null;
    target.etPay2 = null;
    target.llPay2 = null;
    target.line2 = null;
    target.etPay3 = null;
    target.llPay3 = null;
    target.line3 = null;
    target.etPay4 = null;
    target.llPay4 = null;
    target.line4 = null;
    target.tvAllMoney = null;
    target.etOtherName = null;
    target.etOtherMoney = null;
    target.llOtherMoney = null;
    target.rcTax = null;
    target.tvBtnConfirm = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvBtnConfirmView.setOnClickListener(null);
    tvBtnConfirmView = null;
  }
}
