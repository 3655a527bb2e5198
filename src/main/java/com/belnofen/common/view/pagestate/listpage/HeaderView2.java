/*
 * Builds a centered row of a 20dp spinner and a hint label with 8dp of left padding, then maps the
 * refresh layout's header callbacks onto them. reset hides the spinner and shows the pull hint.
 * onPullingDown switches to the release hint once the pull reaches the header height. startAnim
 * shows the spinner with the refreshing text. The constructor ends with reset, so a new header
 * starts idle.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.view.pagestate.refreshlayout.IHeaderView;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;

/**
 * Pull-to-refresh header: a spinner while refreshing and a hint text.
 */
public class HeaderView2 extends LinearLayout implements IHeaderView {
    private final ProgressBar progressBar;
    private final TextView tvHint;

    public HeaderView2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        int size = DensityUtil.dp2px(context, 20);
        addView(progressBar, new LayoutParams(size, size));
        tvHint = new TextView(context);
        tvHint.setPadding(DensityUtil.dp2px(context, 8), 0, 0, 0);
        addView(tvHint);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        // fraction is the content offset over the header height. For example, an offset of 90 on a
        // header of 60 gives 1.5, which shows the release text; 30 gives 0.5, which shows the pull
        // text.
        tvHint.setText(fraction >= 1 ? R.string.fwbase_release_refresh : R.string.fwbase_pull_refresh);
    }

    @Override
    public void startAnim() {
        progressBar.setVisibility(VISIBLE);
        tvHint.setText(R.string.fwbase_refreshing);
    }

    @Override
    public void reset() {
        progressBar.setVisibility(GONE);
        tvHint.setText(R.string.fwbase_pull_refresh);
    }
}
