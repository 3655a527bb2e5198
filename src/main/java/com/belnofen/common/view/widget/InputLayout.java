/*
 * Builds a horizontal form row from an inflated layout and reads its label, hint, right text,
 * right image and editable flag from XML attributes. Text, hint, length limit and enabled state
 * are passed through to the ClearEditView. isEdite sets a flag that onInterceptTouchEvent reads,
 * so a read-only row takes touches before the input sees them.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;

/**
 * Form row: name label, input, centre and right texts, right image. A row that is not editable
 * takes the taps itself, for the host's click listener.
 */
public class InputLayout extends LinearLayout {

    private TextView tvName;
    private ClearEditView editView;
    private TextView tvCenter;
    private TextView tvRight;
    private ImageView ivRight;
    private boolean editable = true;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp on all four sides. This replaces any padding given in XML, because it is applied
        // after the superclass constructor.
        int pad = dp(15);
        setPadding(pad, pad, pad, pad);
        LayoutInflater.from(context).inflate(R.layout.fw_input_layout, this);
        tvName = findViewById(R.id.fw_tv_name);
        editView = findViewById(R.id.fw_et_input);
        tvCenter = findViewById(R.id.fw_tv_center);
        tvRight = findViewById(R.id.fw_tv_right);
        ivRight = findViewById(R.id.fw_iv_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputLayout);
        tvName.setText(a.getString(R.styleable.InputLayout_android_text));
        editView.setHint(a.getString(R.styleable.InputLayout_android_hint));
        tvRight.setText(a.getString(R.styleable.InputLayout_il_right_text));
        // A missing il_right_img attribute yields -1, which hides the image.
        setRightImg(a.getResourceId(R.styleable.InputLayout_il_right_img, -1));
        isEdite(a.getBoolean(R.styleable.InputLayout_il_editable, true));
        a.recycle();
    }

    private int dp(int dp) {
        // Converts dp to pixels for the current display. The cast truncates, so 15dp at density
        // 1.5 gives 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the row is not editable, every touch is intercepted, so the input never receives it
        // and the row's own click listener handles it. Otherwise the usual dispatch applies.
        return !editable || super.onInterceptTouchEvent(ev);
    }

    public String getText() {
        return editView.getText().toString();
    }

    public void setText(String text) {
        editView.setText(text);
    }

    public ClearEditView getEditView() {
        return editView;
    }

    public void setMaxEditLength(int length) {
        // Replaces every filter on the input with this single length filter, so any filter set
        // earlier is dropped.
        editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void isEdite(boolean edit) {
        editable = edit;
        // Focus, touch focus and the cursor are switched together, so the input still shows text
        // but cannot be typed into.
        editView.setFocusable(edit);
        editView.setFocusableInTouchMode(edit);
        editView.setCursorVisible(edit);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the input follows the enabled state. The label and the right views keep their own.
        editView.setEnabled(enabled);
    }

    /**
     * -1 hides the image.
     */
    public void setRightImg(int resId) {
        ivRight.setVisibility(resId == -1 ? GONE : VISIBLE);
        if (resId != -1) ivRight.setImageResource(resId);
    }

    public void setNameMaxLines(int lines) {
        tvName.setMaxLines(lines);
    }

    /**
     * Width in dp.
     */
    public void setNameWidth(int width) {
        tvName.setMinWidth(dp(width));
        tvName.setWidth(dp(width));
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    public void setFouceEnd() {
        editView.setSelection(editView.length());
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setHint(String hint) {
        editView.setHint(hint);
    }
}
