/*
 * Binds MainActivity's content frame and bottom bar, looking them up in the given view or, by
 * default, in the activity's decor view, and clears them on unbind.
 */
package com.peltevex.goods.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.common.view.bottombar.BottomBarView;
import com.peltevex.goods.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.bbv = Utils.findRequiredViewAsType(source, R.id.bbv, "field 'bbv'", BottomBarView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
    target.bbv = null;
  }
}
