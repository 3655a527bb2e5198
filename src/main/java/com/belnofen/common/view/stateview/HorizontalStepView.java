/*
 * Draws a row of equal-width cells, one per StepBean. Each cell has an icon centered on a shared
 * line, a connector to the next cell and the step name below. A step's state picks its icon and
 * text color. A connector takes the completed color once the step after it is no longer undone.
 * Setters return this for chaining and store colors and icons for the next draw; setStepComplect
 * rewrites the states of the current list from a count.
 */
package com.belnofen.common.view.stateview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;
import com.belnofen.common.view.stateview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal progress of named steps: an icon per step joined by lines, the name below.
 */
public class HorizontalStepView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 18dp. It is the icon edge, the gap the connector leaves around each icon, and part of the
     * measured height.
     */
    private final int iconSize;
    /**
     * Held by reference, so setStepComplect changes the caller's StepBean objects.
     */
    private List<StepBean> steps = new ArrayList<>();
    private int completedLineColor = Color.GREEN;
    private int unCompletedLineColor = Color.LTGRAY;
    private int completedTextColor = Color.BLACK;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = DensityUtil.dp2px(context, 18);
        linePaint.setStrokeWidth(DensityUtil.dp2px(context, 2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(12);
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        this.steps = steps;
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        invalidate();
        return this;
    }

    /**
     * Marks the first count steps done; the last of them is the current one.
     */
    public void setStepComplect(int count) {
        for (int i = 0; i < steps.size(); i++) {
            // For example, count 3 of 5 gives steps 0 and 1 completed, step 2 current, and steps 3
            // and 4 undone. A count of 0 leaves every step undone.
            steps.get(i).setState(i < count - 1 ? StepBean.STEP_COMPLETED : i == count - 1 ? StepBean.STEP_CURRENT : StepBean.STEP_UNDO);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding plus two icon sizes plus one text size, covering the icon row, the space down to
        // the text, and the text. Width simply follows the parent's spec.
        int height = getPaddingTop() + iconSize * 2 + (int) textPaint.getTextSize() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size();
        if (count == 0) {
            return;
        }
        // For example, width 300 with no padding and 3 steps gives cells of 100, with centers at
        // 50, 150 and 250.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + iconSize / 2f;
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            int state = steps.get(i).getState();
            if (i < count - 1) {
                // Connector i runs from the right edge of icon i to the left edge of icon i+1 and
                // is colored by step i+1. The segment leading into the current step therefore
                // shows as done.
                boolean done = steps.get(i + 1).getState() != StepBean.STEP_UNDO;
                linePaint.setColor(done ? completedLineColor : unCompletedLineColor);
                canvas.drawLine(cx + iconSize / 2f, cy, cx + cell - iconSize / 2f, cy, linePaint);
            }
            Drawable icon = state == StepBean.STEP_COMPLETED ? completeIcon : state == StepBean.STEP_CURRENT ? attentionIcon : defaultIcon;
            // A state with no drawable set draws no icon, but its connector and text are still
            // drawn.
            if (icon != null) {
                icon.setBounds((int) (cx - iconSize / 2f), (int) (cy - iconSize / 2f), (int) (cx + iconSize / 2f), (int) (cy + iconSize / 2f));
                icon.draw(canvas);
            }
            textPaint.setColor(state == StepBean.STEP_UNDO ? unCompletedTextColor : completedTextColor);
            // The text baseline sits one icon size plus half the text size below the icon center.
            canvas.drawText(steps.get(i).getName(), cx, cy + iconSize + textPaint.getTextSize() / 2, textPaint);
        }
    }
}
