package com.belnofen.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Home banner carousel: one child per picture, turning on its own while started.
 */
public class BannerView extends ViewFlipper {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTurning() {
        return isFlipping();
    }

    public void startTurning(long interval) {
        setFlipInterval((int) interval);
        startFlipping();
    }

    public void stopTurning() {
        stopFlipping();
    }
}
