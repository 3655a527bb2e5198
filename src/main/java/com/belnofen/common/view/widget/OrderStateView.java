/*
 * Draws a four-step order progress bar of step circles joined by connector lines, where each step
 * has an icon, a label and a time label, and colours it for one of six states. Construction
 * inflates layout_order_state into this LinearLayout and caches each child view, plus the first
 * label's layout text, before any other method can run. Callers then pass a state from 0 to 5 to
 * setState and fill the time labels through setTime1 to setTime4, in either order, because setting
 * a time never changes whether it is shown.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.StringUtils;

/**
 * 订单状态view
 */
public class OrderStateView extends LinearLayout {

    /**
     * Step circles and connectors; their backgrounds carry most of the state, and v4 is only
     * touched by state 5.
     */
    private View v1, v2, v3, v4;
    private View vLine1, vLine2, vLine3;

    /**
     * Per-step icons; states 1 to 3 show exactly one of iv1 to iv3, the one whose number equals
     * the state, and state 5 shows only iv4.
     */
    private ImageView iv1, iv2, iv3, iv4;

    private TextView tv1, tv2, tv3, tv4;

    /**
     * Text tv1 had when the layout was inflated, kept so setState can put it back after state 4
     * replaced it with the cancelled label.
     */
    private CharSequence tv1Text;

    /**
     * Time labels: setState decides their visibility and colour, while the setTime methods set
     * only their text.
     */
    private TextView tvTime1, tvTime2, tvTime3, tvTime4;

    /**
     * Used when the view is created from code; init receives null attributes.
     */
    public OrderStateView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Used when the view is inflated from XML with attributes.
     */
    public OrderStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Inflates with this view as the attached parent, so the layout's children become children of
     * this LinearLayout and the findViewById calls on this find them; every lookup must follow the
     * inflate, and tv1's text is read here before any setState call can change it.
     */
    private void init(final Context context, final AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.layout_order_state, this);

        v1 = findViewById(R.id.v_o_1);
        v2 = findViewById(R.id.v_o_2);
        v3 = findViewById(R.id.v_o_3);
        v4 = findViewById(R.id.v_o_4);

        vLine1 = findViewById(R.id.v_line_1);
        vLine2 = findViewById(R.id.v_line_2);
        vLine3 = findViewById(R.id.v_line_3);

        iv1 = findViewById(R.id.iv_o_1);
        iv2 = findViewById(R.id.iv_o_2);
        iv3 = findViewById(R.id.iv_o_3);
        iv4 = findViewById(R.id.iv_o_4);

        tv1 = findViewById(R.id.tv_1);
        tv1Text = tv1.getText();
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);

        tvTime1 = findViewById(R.id.tv_time_1);
        tvTime2 = findViewById(R.id.tv_time_2);
        tvTime3 = findViewById(R.id.tv_time_3);
        tvTime4 = findViewById(R.id.tv_time_4);

        // Set after the superclass constructor has read any XML attributes, so this centring
        // replaces a gravity given in XML.
        setGravity(Gravity.CENTER);
    }

    /**
     * 设置状态
     */
    public void setState(int state) {
        // Restores tv1's layout text for every handled state, so leaving state 4 brings the
        // original label back, and case 4 then overwrites it again; values outside 0 to 5 fail
        // this check and match no case, so such a call changes nothing.
        if (state >= 0 && state <= 5) tv1.setText(tv1Text);
        // Each case sets only the views it lists, and anything a case leaves out keeps its earlier
        // value; cases 0 to 3 never set the visibility of circles, connectors or step labels, so
        // after state 4 has hidden v2, v3, tv2 and tv3, only state 5 sets them VISIBLE again.
        switch (state) {
            // No step reached: the first three circles are gray, the connectors light gray and the
            // labels gray, while all three icons and the first three times are hidden.
            case 0:
                v1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_9));
                v2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_9));
                v3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_9));

                vLine1.setBackgroundColor(getContext().getResources().getColor(R.color.hint_cccccc));
                vLine2.setBackgroundColor(getContext().getResources().getColor(R.color.hint_cccccc));
                vLine3.setBackgroundColor(getContext().getResources().getColor(R.color.hint_cccccc));

                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);

                tv1.setTextColor(getContext().getResources().getColor(R.color.gray));
                tv2.setTextColor(getContext().getResources().getColor(R.color.gray));
                tv3.setTextColor(getContext().getResources().getColor(R.color.gray));

                tvTime1.setVisibility(View.GONE);
                tvTime2.setVisibility(View.GONE);
                tvTime3.setVisibility(View.GONE);
                break;
            // Step 1 reached: circle 1, the first connector, label 1 and time 1 turn green and iv1
            // marks it, while steps 2 and 3 stay gray with their times hidden.
            case 1:
                v1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));
                v2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_9));
                v3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_9));

                vLine1.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));
                vLine2.setBackgroundColor(getContext().getResources().getColor(R.color.hint_cccccc));
                vLine3.setBackgroundColor(getContext().getResources().getColor(R.color.hint_cccccc));

                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);

                tv1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv2.setTextColor(getContext().getResources().getColor(R.color.gray));
                tv3.setTextColor(getContext().getResources().getColor(R.color.gray));

                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.GONE);
                tvTime3.setVisibility(View.GONE);

                tvTime1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                break;
            // Steps 1 and 2 reached, with iv2 marking step 2; all three connectors are set green
            // here, while circle 3 and label 3 stay gray and time 3 is hidden.
            case 2:
                v1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));
                v2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));
                v3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_9));

                vLine1.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));
                vLine2.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));
                vLine3.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));

                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);

                tv1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv3.setTextColor(getContext().getResources().getColor(R.color.gray));

                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.VISIBLE);
                tvTime3.setVisibility(View.GONE);

                tvTime1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                break;
            // Steps 1 to 3 reached: circles, connectors, labels and times 1 to 3 are green and
            // visible, with iv3 marking step 3, and the fourth step's views are not touched.
            case 3:
                v1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));
                v2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));
                v3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));

                vLine1.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));
                vLine2.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));
                vLine3.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));

                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);

                tv1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv3.setTextColor(getContext().getResources().getColor(R.color.root_green));

                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.VISIBLE);
                tvTime3.setVisibility(View.VISIBLE);

                tvTime1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime3.setTextColor(getContext().getResources().getColor(R.color.root_green));
                break;
            // 已取消
            case 4:
                // Cancelled: only the first step remains, drawn green with iv1 shown, its label
                // replaced and time 1 visible; steps 2 and 3 are set GONE, so they take no space.
                v1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));

                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);

                // INVISIBLE rather than GONE hides the connectors but keeps their space in the
                // layout.
                vLine1.setVisibility(View.INVISIBLE);
                vLine2.setVisibility(View.INVISIBLE);
                vLine3.setVisibility(View.INVISIBLE);

                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);

                tv1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv3.setTextColor(getContext().getResources().getColor(R.color.root_green));

                tv1.setVisibility(View.VISIBLE);
                // This is the only state that replaces a label's text; other states restore it.
                // The other labels keep the text from the layout.
                tv1.setText("已取消");
                // With tv2 and tv3 gone, only the first label and its time remain as text in this
                // state.
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);

                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.GONE);
                tvTime3.setVisibility(View.GONE);

                tvTime1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime3.setTextColor(getContext().getResources().getColor(R.color.root_green));
                break;
            // Completed: the only case that sets all four circles, all three connectors and every
            // label and time to VISIBLE, which undoes what state 4 hid; everything is green, and
            // iv4 alone marks the last step.
            case 5:
                v1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));
                v2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));
                v3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_o_gray_green_9));

                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.VISIBLE);

                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.VISIBLE);

                vLine1.setVisibility(View.VISIBLE);
                vLine2.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);

                vLine1.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));
                vLine2.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));
                vLine3.setBackgroundColor(getContext().getResources().getColor(R.color.root_green));

                tv1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv3.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tv4.setTextColor(getContext().getResources().getColor(R.color.root_green));

                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);

                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.VISIBLE);
                tvTime3.setVisibility(View.VISIBLE);
                tvTime4.setVisibility(View.VISIBLE);

                tvTime1.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime2.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime3.setTextColor(getContext().getResources().getColor(R.color.root_green));
                tvTime4.setTextColor(getContext().getResources().getColor(R.color.root_green));
                break;
        }
    }

    /**
     * Text that StringUtils.isNotBlank rejects is ignored, so the label keeps its previous time
     * instead of being cleared; whether the time shows is left to setState.
     */
    public void setTime1(String text) {
        if (StringUtils.isNotBlank(text)) {
            tvTime1.setText(text);
        }
    }

    /**
     * Same rule as setTime1, applied to the second step's time label.
     */
    public void setTime2(String text) {
        if (StringUtils.isNotBlank(text)) {
            tvTime2.setText(text);
        }
    }

    /**
     * Same rule as setTime1, applied to the third step's time label, which states 0 to 2 keep
     * hidden.
     */
    public void setTime3(String text) {
        if (StringUtils.isNotBlank(text)) {
            tvTime3.setText(text);
        }
    }

    /**
     * Same rule as setTime1, applied to the fourth step's time label; only setState(5) sets
     * tvTime4 visible.
     */
    public void setTime4(String text) {
        if (StringUtils.isNotBlank(text)) {
            tvTime4.setText(text);
        }
    }
}
