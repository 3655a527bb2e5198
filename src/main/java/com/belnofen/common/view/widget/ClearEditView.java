/*
 * Shows a clear icon in the right compound-drawable slot only when the field is enabled, focused
 * and not empty, and showClearTag is on. A tap released over that icon clears the text. Each text
 * change recomputes the icon; then, if toastStr is set, the text is trimmed to two decimals. Only
 * a change that needs no trim reaches the TextChangeListener. Focus changes and setShowClearTag
 * recompute the icon too.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.belnofen.common.R;

/**
 * EditText with a clear icon at its right end while it has focus and text.
 */
public class ClearEditView extends AppCompatEditText {

    private Drawable clearDrawable;
    private boolean showClearTag = true;
    private TextChangeListener textChangeListener;
    private String toastStr;

    public ClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.fw_ic_clear);
        // Bounds are set once here, because setCompoundDrawables draws a drawable with the bounds
        // it already has.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the decimal check, so the icon is updated for every change, trimmed
                // or not.
                updateClear();
                // The delete re-enters this watcher, which then reports the shortened text.
                if (toastStr != null && cutDecimals(s)) return;
                if (textChangeListener != null) textChangeListener.change(s);
            }
        });
    }

    /**
     * Keeps at most two decimals, showing toastStr when more were typed.
     */
    private boolean cutDecimals(Editable s) {
        int dot = s.toString().indexOf('.');
        // s.length() - dot counts the dot and everything after it. For "12.345", dot is 2 and
        // length is 6, so 4 > 3 and "5" is deleted, leaving "12.34". "12.3" gives 2, so nothing is
        // trimmed.
        if (dot < 0 || s.length() - dot <= 3) return false;
        Toast.makeText(getContext(), toastStr, Toast.LENGTH_SHORT).show();
        s.delete(dot + 3, s.length());
        return true;
    }

    private void updateClear() {
        boolean show = showClearTag && hasFocus() && isEnabled() && length() > 0;
        Drawable[] ds = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(ds[0], ds[1], show ? clearDrawable : null, ds[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is showing. The hit area is the icon's
        // width inward from the right padding edge.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // setText runs the watcher, which hides the icon and passes the empty text to the
            // listener.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setToastStr(String toastStr) {
        this.toastStr = toastStr;
    }

    /**
     * Puts the cursor after the last character.
     */
    public void endFocus() {
        setSelection(length());
    }

    public void setShowClearTag(boolean showClearTag) {
        this.showClearTag = showClearTag;
        updateClear();
    }

    public interface TextChangeListener {
        void change(CharSequence s);
    }
}
