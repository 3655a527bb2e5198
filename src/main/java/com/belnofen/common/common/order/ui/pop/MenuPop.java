/*
 * Builds a wrap-content popup from pop_menu and controls which of its six entries and its bottom
 * divider are shown. The constructor hides every entry except undo and also hides the divider.
 * Each show method then reveals a single entry; only undo and the divider can be hidden again
 * afterwards. One click listener serves all six entries, so it has to tell them apart by view id.
 */
package com.belnofen.common.common.order.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belnofen.common.R;

/**
 * Top-right menu of the goods and order details. Only "undo" shows until the page turns on more
 * entries.
 */
public class MenuPop extends PopupWindow {

    /**
     * The visibility loop and setListener walk these ids. v_bottom is not among them, so it gets
     * no listener and only showBottom changes it.
     */
    private static final int[] IDS = {R.id.tv_undo, R.id.tv_insurance, R.id.tv_complaint, R.id.tv_contract,
            R.id.tv_settlement_voucher, R.id.tv_quote};
    private final View view;

    public MenuPop(Activity activity) {
        super(activity);
        // Inflated with no parent, so the popup's size comes from the wrap-content setters below.
        view = LayoutInflater.from(activity).inflate(R.layout.pop_menu, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        for (int id : IDS) {
            view.findViewById(id).setVisibility(id == R.id.tv_undo ? View.VISIBLE : View.GONE);
        }
        showBottom(false);
    }

    /**
     * Sets the same listener on all six entries, replacing any earlier one. Every id in IDS must
     * exist in pop_menu, or findViewById returns null and this call throws.
     */
    public void setListener(View.OnClickListener listener) {
        for (int id : IDS) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    public void showInsurance() {
        view.findViewById(R.id.tv_insurance).setVisibility(View.VISIBLE);
    }

    public void showComplaint() {
        view.findViewById(R.id.tv_complaint).setVisibility(View.VISIBLE);
    }

    public void setSetContractVisiable() {
        view.findViewById(R.id.tv_contract).setVisibility(View.VISIBLE);
    }

    public void setSettlementVoucherVisiable() {
        view.findViewById(R.id.tv_settlement_voucher).setVisibility(View.VISIBLE);
    }

    public void showQuote() {
        view.findViewById(R.id.tv_quote).setVisibility(View.VISIBLE);
    }

    public void setUndoVisiable(boolean visible) {
        view.findViewById(R.id.tv_undo).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The line that sets the entries below the contract ones apart. */
    public void showBottom(boolean show) {
        view.findViewById(R.id.v_bottom).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
