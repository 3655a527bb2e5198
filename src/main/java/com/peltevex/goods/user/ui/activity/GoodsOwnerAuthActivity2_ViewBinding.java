/*
 * Binds the authentication activity's view fields to their views by id and clears them again on
 * unbind. The constructor looks up each of the fifteen ids in a source view and casts it to the
 * field's type. unbind nulls the same fifteen fields and can run only once per binding.
 */
package com.peltevex.goods.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.AuthCameraView;
import com.belnofen.common.view.widget.InputLayout;
import com.peltevex.goods.R;

public class GoodsOwnerAuthActivity2_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private GoodsOwnerAuthActivity2 target;

    public GoodsOwnerAuthActivity2_ViewBinding(GoodsOwnerAuthActivity2 target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsOwnerAuthActivity2_ViewBinding(GoodsOwnerAuthActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type, using
        // the quoted field name in the message; every field here is required.
        target.ilCompanyName = Utils.findRequiredViewAsType(source, R.id.il_company_name, "field 'ilCompanyName'", InputLayout.class);
        target.ilTaxNo = Utils.findRequiredViewAsType(source, R.id.il_tax_no, "field 'ilTaxNo'", InputLayout.class);
        target.ilCompanyAddress = Utils.findRequiredViewAsType(source, R.id.il_company_address, "field 'ilCompanyAddress'", InputLayout.class);
        target.ilCompanyAddressDetail = Utils.findRequiredViewAsType(source, R.id.il_company_address_detail, "field 'ilCompanyAddressDetail'", InputLayout.class);
        target.acv1 = Utils.findRequiredViewAsType(source, R.id.acv_1, "field 'acv1'", AuthCameraView.class);
        target.acv3 = Utils.findRequiredViewAsType(source, R.id.acv_3, "field 'acv3'", AuthCameraView.class);
        target.acv2 = Utils.findRequiredViewAsType(source, R.id.acv_2, "field 'acv2'", AuthCameraView.class);
        target.acv4 = Utils.findRequiredViewAsType(source, R.id.acv_4, "field 'acv4'", AuthCameraView.class);
        target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.nsSet = Utils.findRequiredViewAsType(source, R.id.ns_set, "field 'nsSet'", NestedScrollView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.llAuthType = Utils.findRequiredViewAsType(source, R.id.ll_auth_type, "field 'llAuthType'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsOwnerAuthActivity2 target = this.target;
        // A second unbind call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The order of clearing matches the binding order; it does not matter, since nothing is
        // read between these writes.
        target.ilCompanyName = null;
        target.ilTaxNo = null;
        target.ilCompanyAddress = null;
        target.ilCompanyAddressDetail = null;
        target.acv1 = null;
        target.acv3 = null;
        target.acv2 = null;
        target.acv4 = null;
        target.tvBtnSubmit = null;
        target.tvState = null;
        target.tvPoint = null;
        target.nsSet = null;
        target.tvCompany = null;
        target.tvPerson = null;
        target.llAuthType = null;
    }
}
