package com.belnofen.common.view.pagestate.refreshlayout;

import android.view.View;

/**
 * Pull-to-refresh header shown above the content of a TwinklingRefreshLayout.
 */
public interface IHeaderView {
    View getView();

    /**
     * fraction is the pulled distance over the header height; 1 or more means release refreshes.
     */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
