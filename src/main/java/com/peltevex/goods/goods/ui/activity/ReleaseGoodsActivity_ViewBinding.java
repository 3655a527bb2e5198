/*
 * Copies views found under a root view into ReleaseGoodsActivity's fields, one lookup per field,
 * and later clears those fields again. The constructor that takes only the activity passes the
 * window's decor view as that root, so the content view must already be set when it is called. The
 * two-argument form lets a caller choose another root. The binding holds the activity in target
 * until unbind, which nulls every field the constructor set and makes the binding unusable
 * afterwards.
 */
package com.peltevex.goods.goods.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.ClearEditView;
import com.belnofen.common.view.widget.InputLayout;
import com.peltevex.goods.R;

public class ReleaseGoodsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. It is set once by the constructor and reset to null by unbind,
     * and that null is how unbind detects a second call.
     */
    private ReleaseGoodsActivity target;

    public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target) {
        // Delegates with the decor view as root, so each id below is searched across the whole
        // window's view tree rather than inside one container.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // missing, and also throws when the view found is not of the given class. The constructor
        // then stops, so fields assigned on earlier lines stay set and later ones stay untouched.
        target.tvNumText = Utils.findRequiredViewAsType(source, R.id.tv_num_text, "field 'tvNumText'", TextView.class);
        target.il21 = Utils.findRequiredViewAsType(source, R.id.il_21, "field 'il21'", InputLayout.class);
        target.il22 = Utils.findRequiredViewAsType(source, R.id.il_22, "field 'il22'", InputLayout.class);
        target.il12 = Utils.findRequiredViewAsType(source, R.id.il_12, "field 'il12'", InputLayout.class);
        target.ilGuarantee = Utils.findRequiredViewAsType(source, R.id.il_guarantee, "field 'ilGuarantee'", InputLayout.class);
        target.il11 = Utils.findRequiredViewAsType(source, R.id.il_11, "field 'il11'", InputLayout.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.rcUnit = Utils.findRequiredViewAsType(source, R.id.rc_unit, "field 'rcUnit'", RecyclerView.class);
        // ilVolume, ilSend and ilReceive use camelCase ids, unlike the snake_case ids around them,
        // so they must be matched exactly if the layout is edited.
        target.ilVolume = Utils.findRequiredViewAsType(source, R.id.ilVolume, "field 'ilVolume'", InputLayout.class);
        target.rlStartCity = Utils.findRequiredViewAsType(source, R.id.rl_start_city, "field 'rlStartCity'", RelativeLayout.class);
        target.tvStartHint = Utils.findRequiredViewAsType(source, R.id.tv_start_hint, "field 'tvStartHint'", TextView.class);
        target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.ilSend = Utils.findRequiredViewAsType(source, R.id.ilSend, "field 'ilSend'", InputLayout.class);
        target.rlEndCity = Utils.findRequiredViewAsType(source, R.id.rl_end_city, "field 'rlEndCity'", RelativeLayout.class);
        target.tvEndHint = Utils.findRequiredViewAsType(source, R.id.tv_end_hint, "field 'tvEndHint'", TextView.class);
        target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.ilReceive = Utils.findRequiredViewAsType(source, R.id.ilReceive, "field 'ilReceive'", InputLayout.class);
        target.il1 = Utils.findRequiredViewAsType(source, R.id.il_1, "field 'il1'", InputLayout.class);
        target.il3 = Utils.findRequiredViewAsType(source, R.id.il_3, "field 'il3'", InputLayout.class);
        target.il4 = Utils.findRequiredViewAsType(source, R.id.il_4, "field 'il4'", InputLayout.class);
        target.il5 = Utils.findRequiredViewAsType(source, R.id.il_5, "field 'il5'", InputLayout.class);
        target.il6 = Utils.findRequiredViewAsType(source, R.id.il_6, "field 'il6'", InputLayout.class);
        target.il7 = Utils.findRequiredViewAsType(source, R.id.il_7, "field 'il7'", InputLayout.class);
        target.il10 = Utils.findRequiredViewAsType(source, R.id.il_10, "field 'il10'", InputLayout.class);
        target.il8 = Utils.findRequiredViewAsType(source, R.id.il_8, "field 'il8'", InputLayout.class);
        target.il9 = Utils.findRequiredViewAsType(source, R.id.il_9, "field 'il9'", InputLayout.class);
        target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
        target.cbContact = Utils.findRequiredViewAsType(source, R.id.cb_contact, "field 'cbContact'", CheckBox.class);
        target.tvBtnStartContact = Utils.findRequiredViewAsType(source, R.id.tv_btn_start_contact, "field 'tvBtnStartContact'", TextView.class);
        target.tvStartContact = Utils.findRequiredViewAsType(source, R.id.tv_start_contact, "field 'tvStartContact'", TextView.class);
        target.tvStartContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_start_contact_phone, "field 'tvStartContactPhone'", TextView.class);
        target.tvBtnEndContact = Utils.findRequiredViewAsType(source, R.id.tv_btn_end_contact, "field 'tvBtnEndContact'", TextView.class);
        target.tvEndContact = Utils.findRequiredViewAsType(source, R.id.tv_end_contact, "field 'tvEndContact'", TextView.class);
        target.tvEndContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_end_contact_phone, "field 'tvEndContactPhone'", TextView.class);
        // etFixed is bound as the common ClearEditView, while etMin and etMax are plain EditTexts.
        // Changing the widget class of any of them in the layout needs the class here changed too.
        target.etFixed = Utils.findRequiredViewAsType(source, R.id.et_fixed, "field 'etFixed'", ClearEditView.class);
        target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
        target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
        target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
        // The field name and the id differ: switchRange is looked up under switch_car, so renaming
        // either the field or the layout id needs this line changed.
        target.switchRange = Utils.findRequiredViewAsType(source, R.id.switch_car, "field 'switchRange'", Switch.class);
        target.ivGreen = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'ivGreen'", ImageView.class);
        target.ivYellow = Utils.findRequiredViewAsType(source, R.id.iv_yellow, "field 'ivYellow'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields below can still be nulled
        // on the old activity.
        ReleaseGoodsActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree, so code that
        // reads these fields after unbind sees null.
        target.tvNumText = null;
        target.il21 = null;
        target.il22 = null;
        target.il12 = null;
        target.ilGuarantee = null;
        target.il11 = null;
        target.tvUnit = null;
        target.rcUnit = null;
        target.ilVolume = null;
        target.rlStartCity = null;
        target.tvStartHint = null;
        target.tvStartCity = null;
        target.tvStartAddress = null;
        target.ilSend = null;
        target.rlEndCity = null;
        target.tvEndHint = null;
        target.tvEndCity = null;
        target.tvEndAddress = null;
        target.ilReceive = null;
        target.il1 = null;
        target.il3 = null;
        target.il4 = null;
        target.il5 = null;
        target.il6 = null;
        target.il7 = null;
        target.il10 = null;
        target.il8 = null;
        target.il9 = null;
        target.tvBtnSubmit = null;
        target.cbContact = null;
        target.tvBtnStartContact = null;
        target.tvStartContact = null;
        target.tvStartContactPhone = null;
        target.tvBtnEndContact = null;
        target.tvEndContact = null;
        target.tvEndContactPhone = null;
        target.etFixed = null;
        target.etMin = null;
        target.etMax = null;
        target.llRange = null;
        target.switchRange = null;
        target.ivGreen = null;
        target.ivYellow = null;
    }
}
