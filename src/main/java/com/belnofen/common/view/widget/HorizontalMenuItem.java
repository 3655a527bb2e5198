/*
 * Builds one menu row by inflating menu_item_horizontal into this LinearLayout and driving its
 * children: a left icon, a label, a right text or an inline EditText, a right image, an arrow and
 * a divider line. The one-argument constructor inflates the layout, and the two-argument one does
 * so when its AttributeSet is non-null. Both then pass every setting through setView, which looks
 * up the children and applies the setters in a fixed order. After that, each public setter changes
 * one part of the row, and taps on the inner ll_menu_item row go to the stored listener with this
 * view as the source.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.StringUtils;

public class HorizontalMenuItem extends LinearLayout {

    /**
     * These fields stay null until setView runs. A null AttributeSet in the two-argument
     * constructor skips inflation, so every setter and getter then meets unassigned fields.
     */
    private ImageView ivIcon;
    private TextView tvText;
    private TextView tvRightText;
    private ImageView ivArrow;
    private View line;
    private LinearLayout llMenuItem;
    private EditText editRight;
    private ImageView ivRight;
    /**
     * Kept apart from View's own listener. The row's click handler reads it at tap time, so a
     * listener set after construction still takes effect.
     */
    private OnClickListener onClickListener;

    public HorizontalMenuItem(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.menu_item_horizontal, this);
        // Every -1 means unset to the setters. The result is that the icon, right image and right
        // text are hidden, the divider is shown with its layout margin and colour, and the arrow
        // is GONE because hasArrow is false.
        setView(-1, null, null, -1, false, true, false, -1, false, -1);
    }

    public HorizontalMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        LayoutInflater.from(context).inflate(R.layout.menu_item_horizontal, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalMenuItem);
        int resId = typedArray.getResourceId(R.styleable.HorizontalMenuItem_icon, -1);
        int imgId = typedArray.getResourceId(R.styleable.HorizontalMenuItem_right_img, -1);
        String text = typedArray.getString(R.styleable.HorizontalMenuItem_text);
        String rightText = typedArray.getString(R.styleable.HorizontalMenuItem_right_text);
        boolean editRight = typedArray.getBoolean(R.styleable.HorizontalMenuItem_is_edit, false);
        boolean isEnabled = typedArray.getBoolean(R.styleable.HorizontalMenuItem_is_enabled, true);
        boolean line = typedArray.getBoolean(R.styleable.HorizontalMenuItem_not_line, false);
        int lineColor = typedArray.getResourceId(R.styleable.HorizontalMenuItem_line_color, -1);
        boolean hasArrow = typedArray.getBoolean(R.styleable.HorizontalMenuItem_has_arrow, false);
        // line_m_left is read as a resource id, not a size, because setLineMLeft resolves it with
        // getDimension.
        int mediaId = typedArray.getResourceId(R.styleable.HorizontalMenuItem_line_m_left, -1);
        setView(resId, text, rightText, imgId, editRight, isEnabled, line, lineColor, hasArrow, mediaId);
        typedArray.recycle();
    }

    private void setView(int resId, String text, String rightText, int imgId, boolean editRight, boolean isEnabled, boolean line, int lineColor, boolean hasArrow, int line_m_left) {
        ivIcon = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvText = findViewById(R.id.tv_text);
        tvRightText = findViewById(R.id.tv_right);
        ivArrow = findViewById(R.id.iv_arrow);
        this.editRight = findViewById(R.id.et_right);
        llMenuItem = findViewById(R.id.ll_menu_item);
        this.line = findViewById(R.id.line);
        // Order matters here. In edit mode setIsEdit runs after setRightTxt, so right_text is
        // copied into the editor; otherwise setRightTxt alone decides whether the right text shows.
        // setIsEnabled keeps the row disabled in edit mode, and hasArrow decides the final arrow
        // visibility: it is GONE unless has_arrow is true.
        setText(text);
        setRightTxt(rightText);
        if (editRight) {
            setIsEdit(true);
        }
        setIcon(resId);
        setRightImg(imgId);
        setIsEnabled(isEnabled && !editRight);
        setLine(line);
        setLineColor(lineColor);
        hasArrow(hasArrow);
        setLineMLeft(line_m_left);
        // The handler sits on the inner row, not on this view, so it fires only while llMenuItem
        // is enabled. Edit mode and setIsEnabled(false) both disable it.
        llMenuItem.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClick(this);
        });
    }

    /**
     * getDimension gives pixels, truncated to int here, and -1 leaves the margin as laid out. The
     * cast to LinearLayout.LayoutParams requires the line's parent to be a LinearLayout.
     */
    public void setLineMLeft(int line_m_left) {
        if (line_m_left != -1) {
            LayoutParams layoutParams = (LayoutParams) line.getLayoutParams();
            layoutParams.leftMargin = (int) getResources().getDimension(line_m_left);
            line.setLayoutParams(layoutParams);
        }
    }

    /**
     * Disabling the row lets taps reach the editor instead of the row handler. Non-blank right
     * text is copied into the editor with the cursor at its end. Leaving edit mode shows the arrow
     * and right text again and copies nothing back.
     */
    public void setIsEdit(boolean isEdit) {
        llMenuItem.setEnabled(!isEdit);
        if (isEdit) {
            editRight.setVisibility(VISIBLE);
            ivArrow.setVisibility(INVISIBLE);
            tvRightText.setVisibility(GONE);
            if (StringUtils.isNotBlank(tvRightText.getText().toString())) {
                editRight.setText(tvRightText.getText());
                editRight.setSelection(tvRightText.getText().length());
            }
        } else {
            editRight.setVisibility(GONE);
            ivArrow.setVisibility(VISIBLE);
            tvRightText.setVisibility(VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the arrow's space in the row. A later hasArrow call overrides this
     * visibility, and setView depends on that order.
     */
    public void setIsEnabled(boolean isEnabled) {
        llMenuItem.setEnabled(isEnabled);
        if (isEnabled) {
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setVisibility(INVISIBLE);
        }
    }

    public void setLineColor(int lineColor) {
        if (lineColor != -1) {
            line.setBackgroundColor(getResources().getColor(lineColor));
        }
    }

    public void hasArrow(boolean hasArrow) {
        if (hasArrow) {
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setVisibility(GONE);
        }
    }

    public void setLine(boolean line) {
        if (line) {
            this.line.setVisibility(GONE);
        } else {
            this.line.setVisibility(VISIBLE);
        }

    }

    /**
     * Blank text is ignored, so the previous label and its visibility stay; nothing here hides
     * tvText.
     */
    public void setText(String text) {
        if (StringUtils.isNotBlank(text)) {
            tvText.setVisibility(VISIBLE);
            tvText.setText(text);
        }
    }

    public void setIcon(int icon) {
        if (icon != -1) {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setImageResource(icon);
        } else {
            ivIcon.setVisibility(GONE);
        }
    }

    public void setRightImg(int rightImg) {
        if (rightImg != -1) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(rightImg);
        } else {
            ivRight.setVisibility(GONE);
        }
    }

    /**
     * Null or blank text hides the right text. A String argument selects this overload at compile
     * time because it is the most specific.
     */
    public void setRightTxt(String rightTxt) {
        if (StringUtils.isBlank(rightTxt)) {
            tvRightText.setVisibility(GONE);
        } else {
            tvRightText.setVisibility(VISIBLE);
            tvRightText.setText(rightTxt);
        }
    }

    /**
     * The CharSequence and resource-id overloads always show the view, even for empty text.
     */
    public void setRightTxt(CharSequence rightTxt) {
        tvRightText.setVisibility(VISIBLE);
        tvRightText.setText(rightTxt);
    }

    public void setRightTxt(int rightTxt_id) {
        tvRightText.setVisibility(VISIBLE);
        tvRightText.setText(rightTxt_id);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // A null listener is ignored, so the stored one cannot be cleared this way. super is not
        // called, so View's own listener and clickable flag stay untouched.
        if (onClickListener != null)
            this.onClickListener = onClickListener;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public EditText getEditRight() {
        return editRight;
    }
}
