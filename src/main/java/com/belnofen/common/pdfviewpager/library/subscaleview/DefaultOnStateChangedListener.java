/*
 * Implements both OnStateChangedListener callbacks as no-ops, so a subclass overrides only the
 * change it needs.
 */
package com.belnofen.common.pdfviewpager.library.subscaleview;

import android.graphics.PointF;

public class DefaultOnStateChangedListener implements OnStateChangedListener {

    @Override
    public void onCenterChanged(PointF newCenter, int origin) {
    }

    @Override
    public void onScaleChanged(float newScale, int origin) {
    }

}
