/*
 * Carries a truck type and length choice between screens, either as single items or as lists, plus
 * an optional whole/part-load item. The getters prefer the lists: a single-item getter falls back
 * to the first list entry. The id and display methods use a list whenever it is non-null, even if
 * it is empty, and use the single item only when the list is null. SelectCarTypeAndLengthPop and
 * SelectTypeLengthActivity both fill the lists through the setters.
 */
package com.belnofen.common.common.car.extra;

import com.belnofen.common.common.car.item.TypeAndLengthItem;
import com.belnofen.common.model.extra.BaseExtra;
import java.util.ArrayList;

public class TypeAndLengthExtra extends BaseExtra {
    private int selectType;
    private boolean showWhole;
    private boolean multiple;
    /**
     * Set together with multiple, and only through the three-argument setMultiple; the
     * one-argument form leaves them untouched.
     */
    private int maxType;
    private int maxLength;
    private String title;
    private TypeAndLengthItem wholeItem;
    private TypeAndLengthItem typeItem;
    private TypeAndLengthItem lengthItem;
    private ArrayList<TypeAndLengthItem> multipleType;
    private ArrayList<TypeAndLengthItem> multipleLength;

    /**
     * selectType and showWhole tell the picker screen what to offer (the release form passes 2, true).
     */
    public TypeAndLengthExtra(int selectType, boolean showWhole) {
        this.selectType = selectType;
        this.showWhole = showWhole;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TypeAndLengthItem getWholeItem() {
        return wholeItem;
    }

    public void setWholeItem(TypeAndLengthItem wholeItem) {
        this.wholeItem = wholeItem;
    }

    public void setMultipleType(ArrayList<TypeAndLengthItem> multipleType) {
        this.multipleType = multipleType;
    }

    public void setMultipleLength(ArrayList<TypeAndLengthItem> multipleLength) {
        this.multipleLength = multipleLength;
    }

    public void setMultiple(boolean multiple, int maxType, int maxLength) {
        this.multiple = multiple;
        this.maxType = maxType;
        this.maxLength = maxLength;
    }

    /**
     * The single length pick, or the first of several.
     */
    public TypeAndLengthItem getLengthItem() {
        // Example: with lengthItem unset and the list [A, B] it gives A; with lengthItem L it
        // gives L whatever the list holds; with both unset or an empty list it gives null.
        return lengthItem != null || multipleLength == null || multipleLength.isEmpty() ? lengthItem : multipleLength.get(0);
    }

    public TypeAndLengthItem getTypeItem() {
        return typeItem != null || multipleType == null || multipleType.isEmpty() ? typeItem : multipleType.get(0);
    }

    /**
     * Ids of the picked lengths; a single "" when none is picked.
     */
    public ArrayList<String> getLengthIds() {
        return getIds(multipleLength, getLengthItem());
    }

    public ArrayList<String> getTypeIds() {
        return getIds(multipleType, getTypeItem());
    }

    /**
     * A non-null list wins even when it is empty: an empty list with a single item X still gives
     * [""], not [X], and the result always has at least one entry.
     */
    private static ArrayList<String> getIds(ArrayList<TypeAndLengthItem> items, TypeAndLengthItem single) {
        ArrayList<String> ids = new ArrayList<>();
        if (items != null) {
            for (TypeAndLengthItem item : items) {
                ids.add(item.getTypeAndLengthDad().getId());
            }
        } else if (single != null) {
            ids.add(single.getTypeAndLengthDad().getId());
        }
        if (ids.isEmpty()) {
            ids.add("");
        }
        return ids;
    }

    /**
     * Whole/part-load, then types, then lengths, separated by spaces.
     */
    public String getMultipeDisplay() {
        // Example: whole W, types T1 and T2 and length L give "W T1 T2 L"; with only W set it
        // gives "W" with no trailing space.
        StringBuilder sb = new StringBuilder();
        if (wholeItem != null) {
            sb.append(wholeItem.getTypeAndLengthDad().getDisplayName());
        }
        String rest = getDisplayNotWhole();
        if (sb.length() > 0 && rest.length() > 0) {
            sb.append(" ");
        }
        return sb.append(rest).toString();
    }

    public String getDisplayNotWhole() {
        StringBuilder sb = new StringBuilder();
        // Follows the same list-first rule as getIds, so a non-null empty list adds nothing even
        // if a single item exists.
        append(sb, multipleType != null ? multipleType : single(getTypeItem()));
        append(sb, multipleLength != null ? multipleLength : single(getLengthItem()));
        return sb.toString();
    }

    private static ArrayList<TypeAndLengthItem> single(TypeAndLengthItem item) {
        ArrayList<TypeAndLengthItem> list = new ArrayList<>();
        if (item != null) {
            list.add(item);
        }
        return list;
    }

    /**
     * Adds a space before each name whenever text already exists, which also puts exactly one
     * space between the last type and the first length.
     */
    private static void append(StringBuilder sb, ArrayList<TypeAndLengthItem> items) {
        for (TypeAndLengthItem item : items) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(item.getTypeAndLengthDad().getDisplayName());
        }
    }
}
