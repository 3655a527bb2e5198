/*
 * Callbacks receiving a new scale or a new center point, each tagged with an int origin.
 */
package com.belnofen.common.pdfviewpager.library.subscaleview;

import android.graphics.PointF;

public interface OnStateChangedListener {

    void onScaleChanged(float newScale, int origin);

    void onCenterChanged(PointF newCenter, int origin);

}
