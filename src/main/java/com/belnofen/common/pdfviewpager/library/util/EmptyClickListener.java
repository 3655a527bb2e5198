/*
 * A View click listener whose onClick ignores every click.
 */
package com.belnofen.common.pdfviewpager.library.util;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
