/*
 * Holds the settings for one guide step: up to two layout resources, each with its gravity, a
 * click resource with its listener, a tag and a finish flag. The six-argument constructor fills in
 * only the first layout and leaves the second at its defaults.
 */
package com.belnofen.common.manager.guide;

import android.view.Gravity;
import android.view.View.OnClickListener;

public class GuideBean {
    /**
     * -1 marks a layout as not set, and Gravity.BOTTOM is the default gravity. Both constructors
     * assign the first layout, so these defaults only matter for the second layout when the
     * six-argument constructor is used.
     */
    private int layoutRes1 = -1, gravity1 = Gravity.BOTTOM;
    private int layoutRes2 = -1, gravity2 = Gravity.BOTTOM;
    private int clickRes;
    private OnClickListener listener;
    private String tag;
    private boolean isFinish = false;

    public GuideBean(int layoutRes1, int gravity1, int layoutRes2, int gravity2, int clickRes, OnClickListener listener, String tag, boolean isFinish) {
        this.layoutRes1 = layoutRes1;
        this.gravity1 = gravity1;
        this.layoutRes2 = layoutRes2;
        this.gravity2 = gravity2;
        this.clickRes = clickRes;
        this.listener = listener;
        this.tag = tag;
        this.isFinish = isFinish;
    }

    /**
     * layoutRes2 stays -1 and gravity2 stays Gravity.BOTTOM, so getLayoutRes2 returns -1 for a
     * step built this way.
     */
    public GuideBean(int layoutRes1, int gravity1, int clickRes, OnClickListener listener, String tag, boolean isFinish) {
        this.layoutRes1 = layoutRes1;
        this.gravity1 = gravity1;
        this.clickRes = clickRes;
        this.listener = listener;
        this.tag = tag;
        this.isFinish = isFinish;
    }

    public int getGravity1() {
        return gravity1;
    }

    public void setGravity1(int gravity1) {
        this.gravity1 = gravity1;
    }

    public int getGravity2() {
        return gravity2;
    }

    public void setGravity2(int gravity2) {
        this.gravity2 = gravity2;
    }

    public int getLayoutRes1() {
        return layoutRes1;
    }

    public void setLayoutRes1(int layoutRes1) {
        this.layoutRes1 = layoutRes1;
    }

    public int getLayoutRes2() {
        return layoutRes2;
    }

    public void setLayoutRes2(int layoutRes2) {
        this.layoutRes2 = layoutRes2;
    }

    public int getClickRes() {
        return clickRes;
    }

    public void setClickRes(int clickRes) {
        this.clickRes = clickRes;
    }

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
