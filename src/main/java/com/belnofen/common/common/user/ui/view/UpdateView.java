/*
 * View contract for receiving the update-version response, on top of the base view.
 */
package com.belnofen.common.common.user.ui.view;

import com.belnofen.common.common.system.mobel.response.UpdateVersionResponse;
import com.belnofen.common.view.base.IView;

public interface UpdateView extends IView {
    void showUpdate(UpdateVersionResponse response);
}
