package com.belnofen.common.common.stateview.item;

/**
 * End-of-list row ("no more data") appended after the last page.
 */
public class LoadEndItem {
}
