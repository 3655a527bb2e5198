/*
 * Moves its first child and a header view together by translationY when the finger drags past the
 * touch slop at the child's top or bottom edge. onInterceptTouchEvent records the down point and
 * claims the gesture once checkDrag picks a direction. onTouchEvent then follows the finger at
 * half speed, up to two header heights. On release it starts a refresh or load-more if the pull
 * reached one header height. Both report to the OnRefreshListener and last until finishRefreshing
 * or finishLoadmore; no new drag starts while either is active.
 */
package com.belnofen.common.view.pagestate.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;

/**
 * Wraps one scrolling child: pulling down at its top refreshes, pulling up at its bottom loads
 * more. Overscroll lets the content follow the finger even when both are off.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 60dp. It is the height of the header and footer, the pull needed to trigger, and half the
     * drag limit.
     */
    private final int headHeight;
    private final int touchSlop;
    private final TextView footView;
    /**
     * Child 0 at inflate time, captured before the footer and header are added so it stays the
     * scrolling content.
     */
    private View mChild;
    private IHeaderView headView;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int dragDir;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headHeight = DensityUtil.dp2px(context, 60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footView = new TextView(context);
        footView.setText(R.string.fwbase_loading_more);
        footView.setGravity(Gravity.CENTER);
        footView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mChild = getChildAt(0);
        // Added after the content was captured. It is pinned to the bottom and hidden until a
        // load-more starts; it never moves.
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setHeadView(IHeaderView headView) {
        // A previous header is removed first, so only one header view is ever attached.
        if (this.headView != null) {
            removeView(this.headView.getView());
        }
        this.headView = headView;
        View view = headView.getView();
        // Starts one header height above the top, out of view. moveTo later keeps it at offset -
        // headHeight, flush above the content.
        view.setTranslationY(-headHeight);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void startRefresh() {
        // Repeated calls while refreshing are ignored, so onRefresh fires once per refresh. The
        // content is then held one header height down until finishRefreshing.
        if (refreshing) {
            return;
        }
        refreshing = true;
        moveTo(headHeight);
        if (headView != null) {
            headView.startAnim();
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        moveTo(0);
        if (headView != null) {
            headView.reset();
        }
    }

    public void finishLoadmore() {
        loading = false;
        footView.setVisibility(GONE);
    }

    private void startLoadMore() {
        loading = true;
        footView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * offset is positive when the content moves down. For example, an offset of 60 with headHeight
     * 60 puts the header at translation 0, fully in view.
     */
    private void moveTo(float offset) {
        if (mChild != null) {
            mChild.setTranslationY(offset);
        }
        if (headView != null) {
            headView.getView().setTranslationY(offset - headHeight);
        }
    }

    private boolean checkDrag(float dy) {
        // Once a direction is set, no branch clears it until a refresh or load is active or a new
        // down arrives. A drag stays claimed even if the finger comes back inside the slop.
        // canScrollVertically(-1) false means the child is at its top.
        if (mChild == null || refreshing || loading) {
            dragDir = 0;
        } else if (dy > touchSlop && !mChild.canScrollVertically(-1) && (enableRefresh || enableOverScroll)) {
            dragDir = 1;
        } else if (dy < -touchSlop && !mChild.canScrollVertically(1) && (enableLoadmore || enableOverScroll)) {
            dragDir = -1;
        }
        return dragDir != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDir = 0;
            return false;
        }
        // Only a move can take the gesture from the child; down just records the start.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkDrag(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDir = 0;
            return true;
        }
        float dy = ev.getY() - downY;
        // Moves also arrive here without interception when no child consumed the down, so the
        // direction is decided here as well.
        if (dragDir == 0 && !checkDrag(dy)) {
            return true;
        }
        // Half the finger distance, clamped to 0..2*headHeight when pulling down or
        // -2*headHeight..0 when pulling up. With headHeight 60, dy 150 gives 75 and dy 400 gives
        // 120.
        float offset = dragDir > 0 ? Math.max(0, Math.min(dy / 2, headHeight * 2)) : Math.min(0, Math.max(dy / 2, -headHeight * 2));
        if (action == MotionEvent.ACTION_MOVE) {
            moveTo(offset);
            // Only the header is told about the pull; a pull-up or overscroll-only drag just moves
            // the content.
            if (dragDir > 0 && enableRefresh && headView != null) {
                headView.onPullingDown(offset / headHeight);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A cancel never triggers anything. A release triggers only at an offset of at least
            // one header height, which is twice that in finger travel.
            boolean released = action == MotionEvent.ACTION_UP && Math.abs(offset) >= headHeight;
            int dir = dragDir;
            dragDir = 0;
            // The content snaps back at once. startRefresh then moves it to headHeight if a
            // refresh begins; otherwise the header is reset.
            moveTo(0);
            if (dir > 0 && enableRefresh && released) {
                startRefresh();
            } else if (dir < 0 && enableLoadmore && released) {
                startLoadMore();
            } else if (headView != null) {
                headView.reset();
            }
        }
        return true;
    }
}
