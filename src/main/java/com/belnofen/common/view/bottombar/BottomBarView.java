/*
 * A horizontal tab bar built in code from a list of beans. bindData rebuilds every tab cell and
 * wires each click to setCheck and the listener. refresh repaints colors and icons from the
 * checked index, and both setCheck and setTextSelectorLocalColor call it. The tabs and dots lists
 * stay parallel to the beans, index for index.
 */
package com.belnofen.common.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.belnofen.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar: one icon-over-text tab per bean, each with a red dot that can be shown.
 */
public class BottomBarView extends LinearLayout {

    private List<BottomBarBean> beans = new ArrayList<>();
    private List<TextView> tabs = new ArrayList<>();
    private List<View> dots = new ArrayList<>();
    /**
     * Opaque ARGB defaults, used until setTextSelectorLocalColor replaces them.
     */
    private int normalColor = 0xFF8A8A8A;
    private int selectColor = 0xFF00BC8D;
    /**
     * -1 means no tab is highlighted. The value is kept across bindData, so an index past the end
     * of a shorter new list highlights nothing.
     */
    private int checked = -1;
    private OnBottomBarSelectListener listener;

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
    }

    public void bindData(List<BottomBarBean> beans) {
        this.beans = beans;
        removeAllViews();
        tabs.clear();
        dots.clear();
        // Density is truncated to an int. On a 2.75 density screen dp is 2, so the 6-unit padding
        // becomes 12 pixels.
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < beans.size(); i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(getContext());
            TextView tab = new TextView(getContext());
            tab.setText(beans.get(i).getText());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(11);
            tab.setPadding(0, 6 * dp, 0, 6 * dp);
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.fw_red_dot);
            dot.setVisibility(GONE);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(8 * dp, 8 * dp, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Moves the dot right of center, 4 units below the top of the cell.
            dotParams.leftMargin = 14 * dp;
            dotParams.topMargin = 4 * dp;
            cell.addView(dot, dotParams);
            cell.setOnClickListener(v -> {
                // Tapping the tab that is already checked fires no callback.
                if (index == checked) return;
                setCheck(index);
                if (listener != null) listener.onSelect(index, beans.get(index));
            });
            // Width 0 with weight 1 splits the bar evenly among all tabs.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            dots.add(dot);
        }
        refresh();
    }

    /**
     * Keeps the content view's bottom clear of the bar where the bar lies over it.
     */
    public void bindTopView(View topView) {
        post(() -> {
            // Runs after layout so both positions are known. For example, a content bottom of 1800
            // and a bar top of 1680 give 120 pixels of bottom padding.
            int overlap = topView.getBottom() - getTop();
            // Only a sibling in the same parent is padded, because only then are the two positions
            // in the same coordinates.
            if (topView.getParent() == getParent() && overlap > 0) {
                topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop(), topView.getPaddingRight(), overlap);
            }
        });
    }

    public void setTextSelectorLocalColor(@ColorRes int normal, @ColorRes int select) {
        normalColor = getResources().getColor(normal);
        selectColor = getResources().getColor(select);
        refresh();
    }

    public void setOnBottomBarSelectListener(OnBottomBarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab without calling the listener.
     */
    public void setCheck(int index) {
        checked = index;
        refresh();
    }

    public void setRedDot(int index, boolean show) {
        // Indices at or past the tab count are ignored.
        if (index < dots.size()) dots.get(index).setVisibility(show ? VISIBLE : GONE);
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean on = i == checked;
            BottomBarBean bean = beans.get(i);
            tabs.get(i).setTextColor(on ? selectColor : normalColor);
            tabs.get(i).setCompoundDrawablesWithIntrinsicBounds(0, on ? bean.getDefaultSelectIcon() : bean.getDefaultIcon(), 0, 0);
        }
    }

    public interface OnBottomBarSelectListener {
        void onSelect(int position, BottomBarBean bean);
    }
}
