/*
 * Minimal view contract: close the page or show a text message.
 */
package com.belnofen.common.view.base;

public interface IView {
    void finishPage();

    void showToast(String msg);
}
