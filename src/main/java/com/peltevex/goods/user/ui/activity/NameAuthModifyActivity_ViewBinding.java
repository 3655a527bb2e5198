/*
 * Connects NameAuthModifyActivity's @BindView fields to their views and routes tv_btn_next clicks
 * to next(). ButterKnife.bind(activity) creates it with the window's decor view as the search
 * root. unbind clears every bound field and the click listener and may run only once.
 */
package com.peltevex.goods.user.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.view.widget.AuthOCRView;
import com.peltevex.goods.R;

public class NameAuthModifyActivity_ViewBinding implements Unbinder {
  private NameAuthModifyActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been set to
   * null.
   */
  private View tvBtnNextView;

  public NameAuthModifyActivity_ViewBinding(NameAuthModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameAuthModifyActivity_ViewBinding(final NameAuthModifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.llIdParent = Utils.findRequiredViewAsType(source, R.id.ll_id_parent, "field 'llIdParent'", LinearLayout.class);
    target.faceIdcard = Utils.findRequiredViewAsType(source, R.id.face_idcard, "field 'faceIdcard'", AuthOCRView.class);
    target.sideIdcard = Utils.findRequiredViewAsType(source, R.id.side_idcard, "field 'sideIdcard'", AuthOCRView.class);
    target.tv_id_start_text = Utils.findRequiredViewAsType(source, R.id.tv_id_start_text, "field 'tv_id_start_text'", TextView.class);
    target.tv_id_to = Utils.findRequiredViewAsType(source, R.id.tv_id_to, "field 'tv_id_to'", TextView.class);
    target.tvTimeHit = Utils.findRequiredViewAsType(source, R.id.tv_time_hit, "field 'tvTimeHit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'next'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    tvBtnNextView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, on top of
    // next's own 800 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next();
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    NameAuthModifyActivity target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIdParent = null;
    target.faceIdcard = null;
    target.sideIdcard = null;
    target.tv_id_start_text = null;
    target.tv_id_to = null;
    target.tvTimeHit = null;
    target.tvBtnNext = null;
    target.tvState = null;

    tvBtnNextView.setOnClickListener(null);
    tvBtnNextView = null;
  }
}
