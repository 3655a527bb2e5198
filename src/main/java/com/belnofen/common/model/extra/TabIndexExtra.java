package com.belnofen.common.model.extra;

/**
 * Main page tab to open; -1 leaves a level unchanged.
 */
public class TabIndexExtra extends BaseExtra {
    private int index;
    private int secondIndex;

    public TabIndexExtra(int index, int secondIndex) {
        this.index = index;
        this.secondIndex = secondIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getSecondIndex() {
        return secondIndex;
    }
}
