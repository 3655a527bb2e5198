/*
 * Shows OptionItem names as tappable tags in rows that wrap at the available width. addViews
 * builds one TextView per item, and a tap marks that tag selected through setSelect before calling
 * the listener. onMeasure and onLayout walk the children with the same wrap rule, so the measured
 * height fits the rows as they are laid out.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.model.resource.bean.OptionItem;

import java.util.List;

/**
 * Option names as tags that wrap onto new lines; the selected tag is drawn green.
 */
public class FlowLayout<T extends OptionItem> extends ViewGroup {

    /**
     * 10dp in pixels. Tag padding derives from it, so at density 1 a tag gets 15px at the sides
     * and 5px at top and bottom.
     */
    private final int gap;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    /**
     * Appends to any tags already present rather than replacing them.
     */
    public void addViews(List<T> items, OnItemClickListener<T> listener) {
        for (T item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            tv.setBackgroundColor(0xFFF0F0F0);
            tv.setOnClickListener(v -> {
                // The index is read at tap time, so it stays correct after tags before this one
                // are added or removed.
                setSelect(indexOfChild(v));
                listener.onClick(item, v);
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Each child is cast to TextView. An index outside the range, such as -1, clears the selection
     * on all tags.
     */
    public void setSelect(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setSelected(i == index);
            tv.setTextColor(i == index ? getResources().getColor(R.color.root_green) : 0xFF333333);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps only if its row already holds one, so a tag wider than the row gets a
            // row of its own. With width 300, gap 10 and tags 120 wide, the third tag starts at
            // 260; 380 exceeds 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same rule as onMeasure, shifted by the left padding, because width here ends at the
            // right padding edge.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener<T> {
        void onClick(T item, View view);
    }
}
