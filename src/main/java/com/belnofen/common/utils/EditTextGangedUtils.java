/*
 * Links the enabled state of a button to the contents of EditText fields. Each helper runs its
 * check once for the current text, then registers a SimpleWatcher that repeats the check after
 * every edit. Watchers are only added and never removed, so calling a helper twice on the same
 * field stacks checks.
 */
package com.belnofen.common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextGangedUtils {

    /**
     * send is enabled while et holds a valid mobile number.
     */
    public static void setEtLengthWithSendEnable(Context context, EditText et, TextView send) {
        // Sets the state from text that is already there, since the watcher only fires on later
        // changes.
        send.setEnabled(ApplyUtils.validateMobile(et.getText().toString()));
        et.addTextChangedListener(new SimpleWatcher(() -> send.setEnabled(ApplyUtils.validateMobile(et.getText().toString()))));
    }

    /**
     * btn is enabled while both fields hold text.
     */
    public static void setEnableWithDoubleEt(Context context, EditText et1, EditText et2, TextView btn) {
        // One shared check is used for both fields, so editing either one re-evaluates both.
        Runnable check = () -> btn.setEnabled(et1.length() > 0 && et2.length() > 0);
        check.run();
        et1.addTextChangedListener(new SimpleWatcher(check));
        et2.addTextChangedListener(new SimpleWatcher(check));
    }

    /**
     * Adapts TextWatcher to a single Runnable called after each change; the other two callbacks
     * are left empty.
     */
    private static class SimpleWatcher implements TextWatcher {
        private final Runnable onChange;

        SimpleWatcher(Runnable onChange) {
            this.onChange = onChange;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onChange.run();
        }
    }
}
