/*
 * Connects UploadReceiptActivity's view fields to views found in a root view and routes clicks on
 * the two add areas and the two delete icons to add1, add2, deleteImg1 and deleteImg2. The
 * constructor looks each view up by id and throws if one is missing or of the wrong type, then
 * keeps the four clickable views in fields. unbind clears the target's view fields and those
 * listeners, and may be called only once.
 */
package com.belnofen.common.common.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.common.R;

public class UploadReceiptActivity_ViewBinding implements Unbinder {
  private UploadReceiptActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View view1560;

  private View view1557;

  private View view1562;

  private View view1559;

  @UiThread
  public UploadReceiptActivity_ViewBinding(UploadReceiptActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadReceiptActivity_ViewBinding(final UploadReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.ll_add_img_1, "field 'llAddImg1' and method 'add1'");
    target.llAddImg1 = Utils.castView(view, R.id.ll_add_img_1, "field 'llAddImg1'", LinearLayout.class);
    view1560 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap does not start the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add1();
      }
    });
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDelete1' and method 'deleteImg1'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
    view1557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The delete handlers receive the clicked view, while the add handlers take none.
        target.deleteImg1(p0);
      }
    });
    target.rlImg1 = Utils.findRequiredViewAsType(source, R.id.rl_img_1, "field 'rlImg1'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_img_2, "field 'llAddImg2' and method 'add2'");
    target.llAddImg2 = Utils.castView(view, R.id.ll_add_img_2, "field 'llAddImg2'", LinearLayout.class);
    view1562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add2();
      }
    });
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDelete2' and method 'deleteImg2'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
    view1559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImg2(p0);
      }
    });
    target.rlImg2 = Utils.findRequiredViewAsType(source, R.id.rl_img_2, "field 'rlImg2'", RelativeLayout.class);
    target.llAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_group, "field 'llAddGroup'", LinearLayout.class);
    target.llShowGroup = Utils.findRequiredViewAsType(source, R.id.ll_show_group, "field 'llShowGroup'", LinearLayout.class);
    target.ivImageShow1 = Utils.findRequiredViewAsType(source, R.id.iv_image_show_1, "field 'ivImageShow1'", ImageView.class);
    target.ivImageShow2 = Utils.findRequiredViewAsType(source, R.id.iv_image_show_2, "field 'ivImageShow2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadReceiptActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddImg1 = null;
    target.ivImage1 = null;
    target.ivDelete1 = null;
    target.rlImg1 = null;
    target.ivAdd = null;
    target.llAddImg2 = null;
    target.ivImage2 = null;
    target.ivDelete2 = null;
    target.rlImg2 = null;
    target.llAddGroup = null;
    target.llShowGroup = null;
    target.ivImageShow1 = null;
    target.ivImageShow2 = null;

    // Removing the listeners drops their hold on the activity, which each listener reaches through
    // the captured target.
    view1560.setOnClickListener(null);
    view1560 = null;
    view1557.setOnClickListener(null);
    view1557 = null;
    view1562.setOnClickListener(null);
    view1562 = null;
    view1559.setOnClickListener(null);
    view1559 = null;
  }
}
