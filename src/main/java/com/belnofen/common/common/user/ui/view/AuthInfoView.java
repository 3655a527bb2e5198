/*
 * Upload view that also receives the auth info response to display.
 */
package com.belnofen.common.common.user.ui.view;

import com.belnofen.common.common.user.model.response.AuthInfoResponse;

public interface AuthInfoView extends UploadView {
    void setAuthInfo(AuthInfoResponse response);
}
