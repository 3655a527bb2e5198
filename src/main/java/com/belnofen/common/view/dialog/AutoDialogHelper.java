/*
 * Factory methods that build and configure AutoDialog instances, and usually show them. Every
 * showContent overload ends in the seven-argument form, and every one-button form ends in oneBtn.
 * Both paths start from build, which sets the title and the message. Callbacks become Runnables
 * through method references, and a null callback stays null.
 */
package com.belnofen.common.view.dialog;

import android.content.Context;

/**
 * Confirm dialogs. In two-button forms the first callback belongs to the left button; a null
 * callback only closes the dialog.
 */
public class AutoDialogHelper {

    /**
     * Default button labels for the overloads that take no button text.
     */
    private static final String CANCEL = "取消";
    private static final String CONFIRM = "确定";

    public static AutoDialog showContent(Context context, String msg, DialogCall ok) {
        return showContent(context, null, msg, CANCEL, CONFIRM, null, ok);
    }

    public static AutoDialog showContent(Context context, String msg, String leftText, String rightText, DialogCall ok) {
        return showContent(context, null, msg, leftText, rightText, null, ok);
    }

    public static AutoDialog showContent(Context context, String msg, String leftText, String rightText,
                                         DialogCall left, DialogCall right) {
        return showContent(context, null, msg, leftText, rightText, left, right);
    }

    public static AutoDialog showContent(Context context, String title, String msg, String leftText, String rightText,
                                         DialogCall left, DialogCall right) {
        AutoDialog dialog = build(context, title, msg);
        // The left button always closes the dialog before running its callback.
        dialog.setLeft(leftText, left == null ? null : left::submit);
        // Passing true means the right button of a two-button dialog always closes it as well.
        dialog.setRight(rightText, right == null ? null : right::submit, true);
        dialog.show();
        return dialog;
    }

    public static AutoDialog showContentOneBtn(Context context, String msg) {
        // Uses the CONFIRM label and no listener, so the button only closes the dialog.
        return showContentOneBtn(context, msg, CONFIRM, null);
    }

    public static AutoDialog showContentOneBtn(Context context, String msg, String btnText) {
        return showContentOneBtn(context, msg, btnText, null);
    }

    public static AutoDialog showContentOneBtn(Context context, String msg, String btnText, OnConfirmListener listener) {
        AutoDialog dialog = getContentOneBtn(context, msg, btnText, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Built but not shown.
     */
    public static AutoDialog getContentOneBtn(Context context, String msg, String btnText, OnConfirmListener listener) {
        return oneBtn(context, msg, btnText, listener, true);
    }

    /**
     * Built but not shown; the button leaves the dialog open.
     */
    public static AutoDialog getContentOneBtnNoDismiss(Context context, String msg, String btnText, OnConfirmListener listener) {
        return oneBtn(context, msg, btnText, listener, false);
    }

    private static AutoDialog oneBtn(Context context, String msg, String btnText, OnConfirmListener listener, boolean dismiss) {
        AutoDialog dialog = build(context, null, msg);
        // With the left button hidden, the right one carries btnText and the listener.
        dialog.setLeft(null, null);
        // When dismiss is false the button only runs the listener, and the caller must close the
        // dialog.
        dialog.setRight(btnText, listener == null ? null : listener::onClick, dismiss);
        return dialog;
    }

    private static AutoDialog build(Context context, String title, String msg) {
        AutoDialog dialog = new AutoDialog(context);
        // Only the seven-argument showContent passes a non-null title here; every other form hides
        // the title row.
        dialog.setTitle(title);
        dialog.getContentTv().setText(msg);
        return dialog;
    }

    public interface DialogCall {
        void submit();
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
