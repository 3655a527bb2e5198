package com.belnofen.common.manager.guide;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.belnofen.common.config.CPersisData;

/**
 * Dims the host activity and shows the bean's layouts above (Gravity.TOP, where they fit) or below
 * the target.
 * Tapping the bean's click view closes the overlay, ends the guide on its last step and calls
 * the bean's listener; a tap elsewhere only closes it.
 */
public class GuideManager {

    public static void guide(Fragment host, View target, GuideBean bean) {
        ViewGroup decor = (ViewGroup) host.requireActivity().getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(host.requireContext());
        overlay.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        overlay.setOnClickListener(v -> decor.removeView(overlay));
        Rect rect = new Rect();
        target.getGlobalVisibleRect(rect);
        addLayout(overlay, bean.getLayoutRes1(), bean.getGravity1(), rect, decor);
        addLayout(overlay, bean.getLayoutRes2(), bean.getGravity2(), rect, decor);
        View click = overlay.findViewById(bean.getClickRes());
        if (click != null) {
            click.setOnClickListener(v -> {
                decor.removeView(overlay);
                if (bean.isFinish()) {
                    CPersisData.setIsGuide(false);
                }
                if (bean.getListener() != null) {
                    bean.getListener().onClick(v);
                }
            });
        }
        decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static void addLayout(FrameLayout overlay, int layoutRes, int gravity, Rect target, ViewGroup decor) {
        if (layoutRes == -1) {
            return;
        }
        View view = LayoutInflater.from(overlay.getContext()).inflate(layoutRes, overlay, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Above the target when it fits there, else below it.
        if (gravity == Gravity.TOP && view.getMeasuredHeight() <= target.top) {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = decor.getHeight() - target.top;
        } else {
            params.topMargin = target.bottom;
        }
        overlay.addView(view, params);
    }
}
