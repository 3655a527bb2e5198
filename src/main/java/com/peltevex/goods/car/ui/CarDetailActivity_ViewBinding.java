/*
 * Connects CarDetailActivity's annotated view fields and its call and order click methods to the
 * inflated layout, and later undoes that. The constructor looks up each id in the source view,
 * writes it into the activity's field, and attaches debouncing click listeners for the two
 * methods. unbind clears the same fields and listeners, and it may run only once.
 */
package com.peltevex.goods.car.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltevex.goods.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private CarDetailActivity target;

  /**
   * These two views are kept only so unbind can detach their click listeners.
   */
  private View ivCallView;
  private View tvOrderView;

  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: ButterKnife throws if the id is missing or the view has the wrong
    // type, and it names the field in the message.
    target.ivCarHeadAvatar = Utils.findRequiredViewAsType(source, R.id.iv_car_head_avatar, "field 'ivCarHeadAvatar'", ImageView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvTextCity = Utils.findRequiredViewAsType(source, R.id.tv_text_city, "field 'tvTextCity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTextLocation = Utils.findRequiredViewAsType(source, R.id.tv_text_location, "field 'tvTextLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTextPhone = Utils.findRequiredViewAsType(source, R.id.tv_text_phone, "field 'tvTextPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The call view is looked up once and then used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'call'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so rapid taps cannot run call() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.tvFamiliarCar = Utils.findRequiredViewAsType(source, R.id.tv_familiar_car, "field 'tvFamiliarCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'order'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
  }

  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarHeadAvatar = null;
    target.tvCarInfo = null;
    target.tvTextCity = null;
    target.tvCity = null;
    target.vLine = null;
    target.tvTextLocation = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvTextName = null;
    target.tvName = null;
    target.tvState = null;
    target.tvTextPhone = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.tvFamiliarCar = null;
    target.tvOrder = null;

    // Detaching the listeners stops the views from holding references to the activity's methods.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
