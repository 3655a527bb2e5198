/*
 * Drives the progress indicators at the top of the order detail screen from the order status
 * string. initState sets up a four-step bar: accepted, freight escrowed, picked up, signed.
 * initDriverState sets up a three-step bar without the escrow step. These two methods set the
 * labels, while setTopState and setDriverTopState only pass a count of completed steps, so each
 * count must match the bar it is used with. The OrderStateView overload maps the status to a state
 * code, and a close status can override that code.
 */
package com.belnofen.common.common.order.statehandle;

import android.content.Context;

import com.belnofen.common.R;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.view.stateview.HorizontalStepView;
import com.belnofen.common.view.stateview.bean.StepBean;
import com.belnofen.common.view.widget.OrderStateView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailStateHandle {

    public static void setTopState(OrderDetailResponse data, HorizontalStepView topState) {
        // For the four-step bar: status 4 gives 1 completed step, 5 gives 2, 6 gives 3, and 7
        // gives all 4. Statuses 1 and 3, and any other value, give 0. data must be non-null.
        int steps = 0;
        switch (data.getOrder_status()) {
            case "4":
                steps = 1;
                break;
            case "5":
                steps = 2;
                break;
            case "6":
                steps = 3;
                break;
            case "7":
                steps = 4;
                break;
            case "1":
            case "3":
                break;

        }
        topState.setStepComplect(steps);
    }


    /**
     * Same steps on the OrderStateView: status 4 to 6 light steps 1 to 3, 7 all four, and a
     * cancelled or closed order (close status 2 or 4) shows the cancelled state.
     */
    public static void setTopState(OrderDetailResponse data, OrderStateView topState) {
        int state = 0;
        // State 4 is kept for the close override below, so status 7 maps to 5 and not 4.
        switch (data.getOrder_status()) {
            case "4":
                state = 1;
                break;
            case "5":
                state = 2;
                break;
            case "6":
                state = 3;
                break;
            case "7":
                state = 5;
                break;
        }
        // This is checked after the switch, so close status 2 or 4 wins over any order status. For
        // example, order 6 with close status 2 ends at state 4, not 3. A null close info keeps the
        // result from the switch.
        if (data.getCloseStatusInfo() != null
                && (data.getCloseStatusInfo().getStatus() == 2 || data.getCloseStatusInfo().getStatus() == 4)) {
            state = 4;
        }
        topState.setState(state);
    }

    public static void setDriverTopState(OrderDetailResponse data, HorizontalStepView topState) {
        int steps = 0;
        // On the three-step bar, statuses 4 and 5 both count as 1, because this bar has no escrow
        // step between them. Status 6 gives 2, 7 gives 3, and any other value gives 0.
        switch (data.getOrder_status()) {

            case "4":
            case "5":
                steps = 1;
                break;
            case "6":
                steps = 2;
                break;
            case "7":
                steps = 3;
                break;

        }
        topState.setStepComplect(steps);

    }

    public static void initState(Context context, HorizontalStepView topState) {

        // The labels are added in display order, and setTopState counts through them in that
        // order; a count of 2, for example, completes accepted and freight escrowed.
        List<StepBean> stepsBeanList = new ArrayList<>();
        StepBean stepBean0 = new StepBean("已承接", -1);
        StepBean stepBean1 = new StepBean("运费托管", -1);
        StepBean stepBean2 = new StepBean("已提货", -1);
        StepBean stepBean3 = new StepBean("已签收", -1);
        stepsBeanList.add(stepBean0);
        stepsBeanList.add(stepBean1);
        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);
        // Colors and icons are read from the resources of the given Context. Completed lines and
        // text use root_green, uncompleted lines use common_CCCCCC, and uncompleted text uses
        // text_color_66.
        topState.setStepViewTexts(stepsBeanList)//总步骤
                .setTextSize(12)//set textSize
                .setStepsViewIndicatorCompletedLineColor(context.getResources().getColor(R.color.root_green))// StepsViewIndicator completed line color
                .setStepsViewIndicatorUnCompletedLineColor(context.getResources().getColor(R.color.common_CCCCCC))// StepsViewIndicator unCompleted line color
                .setStepViewComplectedTextColor(context.getResources().getColor(R.color.root_green))// StepsView text color
                .setStepViewUnComplectedTextColor(context.getResources().getColor(R.color.text_color_66))// StepsView unComplected text color
                .setStepsViewIndicatorCompleteIcon(context.getResources().getDrawable(R.drawable.shape_o_gray_green_9))//StepsViewIndicator CompleteIcon
                .setStepsViewIndicatorDefaultIcon(context.getResources().getDrawable(R.drawable.shape_o_gray_9))//StepsViewIndicator DefaultIcon
                .setStepsViewIndicatorAttentionIcon(context.getResources().getDrawable(R.mipmap.ic_step_cur));//StepsViewIndicator AttentionIcon
    }

    public static void initDriverState(Context context, HorizontalStepView topState) {

        // Leaving out the escrow step means setDriverTopState's counts of 1 to 3 land on accepted,
        // picked up and signed.
        List<StepBean> stepsBeanList = new ArrayList<>();
        StepBean stepBean0 = new StepBean("已承接", -1);
        StepBean stepBean2 = new StepBean("已提货", -1);
        StepBean stepBean3 = new StepBean("已签收", -1);
        stepsBeanList.add(stepBean0);
        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);
        // The styling is identical to initState, so a change to one should be copied to the other.
        topState.setStepViewTexts(stepsBeanList)//总步骤
                .setTextSize(12)//set textSize
                .setStepsViewIndicatorCompletedLineColor(context.getResources().getColor(R.color.root_green))// StepsViewIndicator completed line color
                .setStepsViewIndicatorUnCompletedLineColor(context.getResources().getColor(R.color.common_CCCCCC))// StepsViewIndicator unCompleted line color
                .setStepViewComplectedTextColor(context.getResources().getColor(R.color.root_green))// StepsView text color
                .setStepViewUnComplectedTextColor(context.getResources().getColor(R.color.text_color_66))// StepsView unComplected text color
                .setStepsViewIndicatorCompleteIcon(context.getResources().getDrawable(R.drawable.shape_o_gray_green_9))//StepsViewIndicator CompleteIcon
                .setStepsViewIndicatorDefaultIcon(context.getResources().getDrawable(R.drawable.shape_o_gray_9))//StepsViewIndicator DefaultIcon
                .setStepsViewIndicatorAttentionIcon(context.getResources().getDrawable(R.mipmap.ic_step_cur));//StepsViewIndicator AttentionIcon
    }
}
