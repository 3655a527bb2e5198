/*
 * View contract with callbacks that mark when an upload starts and when it finishes.
 */
package com.belnofen.common.common.user.ui.view;

import com.belnofen.common.view.base.IView;

public interface UploadView extends IView {
    void startUpload();

    void finishUpload();
}
