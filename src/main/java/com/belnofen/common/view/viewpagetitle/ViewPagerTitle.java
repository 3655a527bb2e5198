/*
 * Fills a horizontal row with equal-weight text tabs, one per title. It keeps the highlighted tab
 * and a ViewPager in step both ways: a tap sets the pager's page, and a page change recolors the
 * tabs. initData must run before setCurrentItem, because setCurrentItem uses the pager that
 * initData stores.
 */
package com.belnofen.common.view.viewpagetitle;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;

/**
 * Tab strip over a ViewPager: one title per page, the current one highlighted.
 */
public class ViewPagerTitle extends LinearLayout {
    private ViewPager viewPager;

    public ViewPagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initData(String[] titles, ViewPager viewPager, int defaultIndex) {
        this.viewPager = viewPager;
        // Earlier tabs are removed, so child i always matches titles[i] and select can index
        // children directly.
        removeAllViews();
        int padding = DensityUtil.dp2px(getContext(), 10);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            final int index = i;
            tab.setOnClickListener(v -> setCurrentItem(index));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Sets the pager and also recolors directly, because the listener is not called when the
        // page is already current.
        setCurrentItem(defaultIndex);
    }

    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        select(index);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Recolors every tab, so only index is highlighted. An index outside the tabs leaves
            // all of them in the plain color.
            tab.setTextColor(i == index ? Color.parseColor("#00BC8D") : Color.parseColor("#666666"));
        }
    }
}
