/*
 * View holder that caches child views by id, so repeated binds skip findViewById.
 */
package com.belnofen.common.view.multitytype.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolderMulti extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolderMulti(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        // A null cache entry, which comes from an id the row lacks, is looked up again on every
        // call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setText(@IdRes int id, CharSequence text) {
        // Throws NullPointerException if the row has no view with this id.
        TextView textView = getView(id);
        textView.setText(text);
    }
}
