/*
 * Connects CompanyInviteActivity to its layout. It looks up the six text views and two buttons,
 * assigns them to the activity's fields and routes button clicks to reject and confirm. The button
 * views are kept so unbind can detach their listeners and clear each activity field.
 */
package com.peltevex.goods.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltevex.goods.R;

public class CompanyInviteActivity_ViewBinding implements Unbinder {
  private CompanyInviteActivity target;

  private View rejectView;

  private View confirmView;

  public CompanyInviteActivity_ViewBinding(CompanyInviteActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInviteActivity_ViewBinding(final CompanyInviteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is absent or the view isn't a
    // TextView.
    target.tvCompanyText = Utils.findRequiredViewAsType(source, R.id.tv_company_text, "field 'tvCompanyText'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tvAddressText'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContactText = Utils.findRequiredViewAsType(source, R.id.tv_contact_text, "field 'tvContactText'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_reject, "field 'tvBtnReject' and method 'reject'");
    target.tvBtnReject = Utils.castView(view, R.id.tv_btn_reject, "field 'tvBtnReject'", TextView.class);
    rejectView = view;
    // Debounced listener; reject() itself then asks for confirmation in a dialog before anything
    // is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reject();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm' and method 'confirm'");
    target.tvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
    confirmView = view;
    // Confirm click; the activity decides from the cached state whether to answer the invitation
    // or leave the company.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInviteActivity target = this.target;
    // Calling unbind twice throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the views and the activity.
    target.tvCompanyText = null;
    target.tvCompany = null;
    target.tvAddressText = null;
    target.tvAddress = null;
    target.tvContactText = null;
    target.tvContact = null;
    target.tvBtnReject = null;
    target.tvBtnConfirm = null;

    rejectView.setOnClickListener(null);
    rejectView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
