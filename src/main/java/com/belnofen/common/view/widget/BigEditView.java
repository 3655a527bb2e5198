/*
 * Wraps a full-width EditText that types from its top-left corner and is at least four lines tall.
 * Callers reach the field itself, or its current text as a String.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Multi-line text box.
 */
public class BigEditView extends FrameLayout {

    private EditText editText;

    public BigEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // Top-start gravity keeps the text at the top of the tall box instead of centered
        // vertically.
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }
}
