/*
 * Binds each annotated view field of GoodsOwnerAuthActivity1 by its id and attaches a click
 * listener to the submit button that calls next(). The fields are filled in the two-argument
 * constructor, and unbind later sets every field to null and removes the listener. A view that is
 * missing or has the wrong type makes the findRequired calls throw during construction, so every
 * bound id must exist in the layout.
 */
package com.peltevex.goods.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.AuthView;
import com.belnofen.common.view.widget.InputLayout;
import com.peltevex.goods.R;

public class GoodsOwnerAuthActivity1_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private GoodsOwnerAuthActivity1 target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View nextButtonView;

    public GoodsOwnerAuthActivity1_ViewBinding(GoodsOwnerAuthActivity1 target) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsOwnerAuthActivity1_ViewBinding(final GoodsOwnerAuthActivity1 target, View source) {
        this.target = target;

        target.av1 = Utils.findRequiredViewAsType(source, R.id.av_1, "field 'av1'", AuthView.class);
        target.av2 = Utils.findRequiredViewAsType(source, R.id.av_2, "field 'av2'", AuthView.class);
        target.av3 = Utils.findRequiredViewAsType(source, R.id.av_3, "field 'av3'", AuthView.class);
        // The button is looked up once and used both for the field cast and for the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'next'");
        target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
        nextButtonView = view;
        // The debouncing listener ignores a click that follows another one too quickly, so one tap
        // does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.next();
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.nsSet = Utils.findRequiredViewAsType(source, R.id.ns_set, "field 'nsSet'", LinearLayout.class);
        target.ivAuthAvatar = Utils.findRequiredViewAsType(source, R.id.iv_auth_avatar, "field 'ivAuthAvatar'", ImageView.class);
        target.ivAuthIdcardPositive = Utils.findRequiredViewAsType(source, R.id.iv_auth_idcard_positive, "field 'ivAuthIdcardPositive'", ImageView.class);
        target.ivAuthIdcardInstead = Utils.findRequiredViewAsType(source, R.id.iv_auth_idcard_instead, "field 'ivAuthIdcardInstead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_, "field 'tvName'", InputLayout.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", InputLayout.class);
        target.nsShow = Utils.findRequiredViewAsType(source, R.id.ns_show, "field 'nsShow'", ConstraintLayout.class);
        target.groupIdcardInstead = Utils.findRequiredViewAsType(source, R.id.group_idcard_instead, "field 'groupIdcardInstead'", Group.class);
        target.tv_id_start_text = Utils.findRequiredViewAsType(source, R.id.tv_id_start_text, "field 'tv_id_start_text'", InputLayout.class);
        target.tv_id_to = Utils.findRequiredViewAsType(source, R.id.tv_id_to, "field 'tv_id_to'", InputLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", InputLayout.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", InputLayout.class);
        target.tvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.tvIssuingAuthority, "field 'tvIssuingAuthority'", InputLayout.class);
    }

    @Override
    public void unbind() {
        GoodsOwnerAuthActivity1 target = this.target;
        // Unbinding twice is treated as an error instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.av1 = null;
        target.av2 = null;
        target.av3 = null;
        target.tvBtnNext = null;
        target.tvState = null;
        target.nsSet = null;
        target.ivAuthAvatar = null;
        target.ivAuthIdcardPositive = null;
        target.ivAuthIdcardInstead = null;
        target.tvName = null;
        target.tvIdcard = null;
        target.nsShow = null;
        target.groupIdcardInstead = null;
        target.tv_id_start_text = null;
        target.tv_id_to = null;
        target.tvSex = null;
        target.tvAddr = null;
        target.tvIssuingAuthority = null;

        // Removing the listener drops the reference that the anonymous listener holds to the
        // activity.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
