package com.belnofen.common.view.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Always reports focus, so a marquee ellipsis keeps scrolling.
 */
public class MeTextView extends TextView {

    public MeTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
