/*
 * A RecyclerView adapter that maps each item's class to a registered binder. The classes and
 * binders lists share indexes, and each index is also the view type. onCreateViewHolder and
 * onBindViewHolder therefore pick the binder by that number.
 */
package com.belnofen.common.view.multitytype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that picks a row binder by the class of each item.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolderMulti> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<BaseItemBinder<?>> binders = new ArrayList<>();
    private List<?> items = new ArrayList<>();

    public <T> void register(Class<? extends T> clazz, BaseItemBinder<T> binder) {
        int index = classes.indexOf(clazz);
        // Registering a class again replaces its binder but keeps its index, so its view type does
        // not change.
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
        binder.setAdapter(this);
    }

    /**
     * Only swaps the reference; nothing is notified.
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> clazz = items.get(position).getClass();
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        // With no exact match, the first registered supertype wins. With BaseItem at 0 and
        // DialogListItem at 1, a DialogListItem gets 1, but an unregistered subclass of
        // DialogListItem gets 0.
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        throw new IllegalStateException("No binder registered for " + clazz.getName());
    }

    @NonNull
    @Override
    public BaseViewHolderMulti onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(parent);
    }

    /**
     * The cast holds because the view type was chosen from this item's own class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolderMulti holder, int position) {
        ((BaseItemBinder<Object>) binders.get(holder.getItemViewType())).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
