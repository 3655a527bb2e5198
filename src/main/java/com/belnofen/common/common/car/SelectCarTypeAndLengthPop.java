/*
 * Shows a full-width popup list that takes two taps: the first tap stores the chosen truck type
 * and swaps the rows to truck lengths. The second tap builds a TypeAndLengthExtra holding one type
 * and one length, closes the popup and hands the extra to the listener. The rows on screen and the
 * stored type are the state shared between the two steps. Every dismissal resets that state, so
 * each opening starts again at the type step.
 */
package com.belnofen.common.common.car;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belnofen.common.common.car.extra.TypeAndLengthExtra;
import com.belnofen.common.common.car.item.TypeAndLengthItem;
import com.belnofen.common.model.resource.bean.TypeAndLengthDad;
import com.belnofen.common.model.resource.dict.TruckDataDict;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down filter: the user picks a truck type, then a length; the listener gets both.
 */
public class SelectCarTypeAndLengthPop extends PopupWindow {
    private final ArrayAdapter<String> adapter;
    /**
     * Backing list for the rows on screen, in the same order, so a clicked position indexes
     * straight into it.
     */
    private List<TypeAndLengthDad> shown;
    /**
     * Null while the type step is pending; once set, the rows show lengths and the next pick
     * completes the choice.
     */
    private TypeAndLengthItem typeItem;
    private LengthListener lengthListener;

    public SelectCarTypeAndLengthPop(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(shown.get(position)));
        setContentView(listView);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Tapping outside and the dismiss() after a length pick both run reset, which clears a
        // half-finished choice.
        setOnDismissListener(this::reset);
        reset();
    }

    private void reset() {
        typeItem = null;
        show(TruckDataDict.getAllTruckType());
    }

    public void setLengthListener(LengthListener lengthListener) {
        this.lengthListener = lengthListener;
    }

    private void show(List<TypeAndLengthDad> list) {
        shown = list;
        adapter.clear();
        for (TypeAndLengthDad dad : list) {
            adapter.add(dad.getDisplayName());
        }
    }

    private void onPick(TypeAndLengthDad dad) {
        TypeAndLengthItem item = new TypeAndLengthItem(dad);
        if (typeItem == null) {
            item.setType(1);
            typeItem = item;
            show(TruckDataDict.getAllTruckLength());
            return;
        }
        item.setType(2);
        TypeAndLengthExtra extra = new TypeAndLengthExtra(2, false);
        ArrayList<TypeAndLengthItem> types = new ArrayList<>();
        types.add(typeItem);
        ArrayList<TypeAndLengthItem> lengths = new ArrayList<>();
        lengths.add(item);
        extra.setMultipleType(types);
        extra.setMultipleLength(lengths);
        // Dismissing resets typeItem, but the lists above already hold it, so the extra passed on
        // is unaffected.
        dismiss();
        if (lengthListener != null) {
            lengthListener.onLength(extra);
        }
    }

    public interface LengthListener {
        void onLength(TypeAndLengthExtra extra);
    }
}
