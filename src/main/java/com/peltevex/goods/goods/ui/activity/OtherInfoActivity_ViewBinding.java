/*
 * Binds the view fields of OtherInfoActivity and clears them again. The two-argument constructor
 * looks up each id in the given source view and casts the result to the field's type. The
 * one-argument form uses the activity window's decor view as that source. unbind nulls every field
 * it set and forgets the target, so it may run only once per binding.
 */
package com.peltevex.goods.goods.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.BigEditView;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.common.view.widget.SwitchView;
import com.peltevex.goods.R;

public class OtherInfoActivity_ViewBinding implements Unbinder {
    private OtherInfoActivity target;

    public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public OtherInfoActivity_ViewBinding(OtherInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is missing, so
        // the layout must contain all thirteen views with matching types.
        target.il1 = Utils.findRequiredViewAsType(source, R.id.il_1, "field 'il1'", InputLayout.class);
        target.il2 = Utils.findRequiredViewAsType(source, R.id.il_2, "field 'il2'", InputLayout.class);
        target.il3 = Utils.findRequiredViewAsType(source, R.id.il_3, "field 'il3'", InputLayout.class);
        target.il4 = Utils.findRequiredViewAsType(source, R.id.il_4, "field 'il4'", InputLayout.class);
        target.il5 = Utils.findRequiredViewAsType(source, R.id.il_5, "field 'il5'", InputLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", BigEditView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.llAddImg = Utils.findRequiredViewAsType(source, R.id.ll_add_img, "field 'llAddImg'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.svRefresh = Utils.findRequiredViewAsType(source, R.id.sv_refresh, "field 'svRefresh'", SwitchView.class);
        target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherInfoActivity target = this.target;
        // A second unbind throws because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views once they are no longer
        // used.
        target.il1 = null;
        target.il2 = null;
        target.il3 = null;
        target.il4 = null;
        target.il5 = null;
        target.etRemark = null;
        target.ivAdd = null;
        target.llAddImg = null;
        target.ivImage = null;
        target.ivDelete = null;
        target.rlImg = null;
        target.svRefresh = null;
        target.tvBtnSubmit = null;
    }
}
