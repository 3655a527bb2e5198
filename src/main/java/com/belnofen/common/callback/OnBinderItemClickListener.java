/*
 * Reports a tapped item's view, position and the item itself.
 */
package com.belnofen.common.callback;

import android.view.View;

public interface OnBinderItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
