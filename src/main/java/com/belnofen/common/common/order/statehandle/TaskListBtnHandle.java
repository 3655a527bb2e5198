/*
 * Sets the driver's task row buttons from order_status, and turns taps on them into
 * TaskListClickListener calls. Statuses "2", "4" and "5" show 查看地图/确认提货 and map to
 * showLocation/pickup. Status "6" shows 确认签收 and maps to showLocation/sign. Status "7" hides both
 * buttons and its taps do nothing. Any other status keeps both buttons visible with their previous
 * text, and a tap on them calls nothing.
 */
package com.belnofen.common.common.order.statehandle;

import android.view.View;
import android.widget.TextView;

import com.belnofen.common.common.order.model.item.OrderItem;

/**
 * 任务按钮操作类
 */
public class TaskListBtnHandle {

    /**
     * 任务列表操作按钮
     */
    public static void carOwnerBtn(OrderItem orderItem, TextView btnLeft, TextView btnRight) {
        if (orderItem == null) {
            return;
        }
        // Visibility is reset first so a view hidden for status "7" shows again.
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        switch (orderItem.getOrder_status()) {
            case "2":
                btnLeft.setText("查看地图");
                btnRight.setText("确认提货");
                break;
            case "5":
            case "4":
                btnLeft.setText("查看地图");
                btnRight.setText("确认提货");
                break;
            case "6":
                btnLeft.setText("查看地图");
                btnRight.setText("确认签收");
                break;
            case "7":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 任务列表左按钮点击事件
     */
    public static void setCarBtnLeftClick(OrderItem orderItem, TaskListClickListener listener) {
        if (orderItem == null) {
            return;
        }
        // A null status string throws NullPointerException in this switch.
        switch (orderItem.getOrder_status()) {
            case "2":
                listener.showLocation(orderItem);
                break;
            case "5":
            case "4":
                listener.showLocation(orderItem);
                break;
            case "6":
                listener.showLocation(orderItem);
                break;
            case "7":
                break;
        }
    }

    /**
     * 任务列表右按钮点击事件
     */
    public static void setCarBtnRightClick(OrderItem orderItem, TaskListClickListener listener) {
        // No null check on orderItem here, so the item must be non-null. The listener must be
        // non-null for statuses "2" and "4" to "6".
        switch (orderItem.getOrder_status()) {
            case "2":
                listener.pickup(orderItem);
                break;
            case "5":
            case "4":
                listener.pickup(orderItem);
                break;
            case "6":
                listener.sign(orderItem);
                break;
            case "7":
                break;

        }
    }


}
