/*
 * Looks up the views of an EditContactInfoActivity layout by id and stores each one in a field of
 * that activity, then clears those fields again in unbind. The constructor does every lookup at
 * once, so each listed id must exist under the given root with the stated type. unbind undoes the
 * assignments and can succeed only once per binding.
 */
package com.peltevex.goods.goods.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.ClearEditView;
import com.belnofen.common.view.widget.InputLayout;
import com.peltevex.goods.R;

public class EditContactInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private EditContactInfoActivity target;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's window
     * can be found.
     */
    public EditContactInfoActivity_ViewBinding(EditContactInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view has a different type; the
     * quoted field name is used only in that error message.
     */
    public EditContactInfoActivity_ViewBinding(EditContactInfoActivity target, View source) {
        this.target = target;

        target.il1 = Utils.findRequiredViewAsType(source, R.id.il_1, "field 'il1'", InputLayout.class);
        target.il3 = Utils.findRequiredViewAsType(source, R.id.il_3, "field 'il3'", InputLayout.class);
        target.il4 = Utils.findRequiredViewAsType(source, R.id.il_4, "field 'il4'", InputLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
        target.rbLandline = Utils.findRequiredViewAsType(source, R.id.rb_landline, "field 'rbLandline'", RadioButton.class);
        target.rgContact = Utils.findRequiredViewAsType(source, R.id.rg_contact, "field 'rgContact'", RadioGroup.class);
        // vLineContact, vClick and vLineContact2 are stored as plain View with no type check, so
        // any view class in the layout fits them.
        target.vLineContact = Utils.findRequiredView(source, R.id.v_line_contact, "field 'vLineContact'");
        target.vClick = Utils.findRequiredView(source, R.id.vClick, "field 'vClick'");
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditView.class);
        target.etContacter = Utils.findRequiredViewAsType(source, R.id.et_contacter, "field 'etContacter'", InputLayout.class);
        target.etLandlineCode = Utils.findRequiredViewAsType(source, R.id.et_landline_code, "field 'etLandlineCode'", ClearEditView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.etLandline = Utils.findRequiredViewAsType(source, R.id.et_landline, "field 'etLandline'", ClearEditView.class);
        target.vLineContact2 = Utils.findRequiredView(source, R.id.v_line_contact_2, "field 'vLineContact2'");
        target.groupLandline = Utils.findRequiredViewAsType(source, R.id.group_landline, "field 'groupLandline'", Group.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // instead of clearing the fields a second time.
        EditContactInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity holds no references to these views, and any later use of
        // these fields meets null.
        target.il1 = null;
        target.il3 = null;
        target.il4 = null;
        target.tvConfirm = null;
        target.tvContact = null;
        target.rbPhone = null;
        target.rbLandline = null;
        target.rgContact = null;
        target.vLineContact = null;
        target.vClick = null;
        target.etPhone = null;
        target.etContacter = null;
        target.etLandlineCode = null;
        target.tvLine = null;
        target.etLandline = null;
        target.vLineContact2 = null;
        target.groupLandline = null;
        target.mRecyclerView = null;
        target.ivLocation = null;
    }
}
