/*
 * Row binder used by MultiTypeAdapter. It inflates its layout for each new view holder and leaves
 * the binding to the subclass's bindView.
 */
package com.belnofen.common.view.multitytype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.belnofen.common.view.multitytype.MultiTypeAdapter;

/**
 * Binds one item type to rows inflated from the layout given to the constructor.
 */
public abstract class BaseItemBinder<T> {
    /**
     * Null until the first onCreateViewHolder, which takes it from the parent.
     */
    protected Context mContext;
    private final int layoutId;
    private MultiTypeAdapter adapter;

    public BaseItemBinder(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void bindView(@NonNull BaseViewHolderMulti holder, @NonNull T item);

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /**
     * Called by MultiTypeAdapter.register.
     */
    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseViewHolderMulti onCreateViewHolder(@NonNull ViewGroup parent) {
        mContext = parent.getContext();
        // attachToRoot is false so RecyclerView can attach the row itself, while the parent still
        // supplies the layout params.
        return new BaseViewHolderMulti(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    public void onBindViewHolder(@NonNull BaseViewHolderMulti holder, @NonNull T item) {
        bindView(holder, item);
    }
}
