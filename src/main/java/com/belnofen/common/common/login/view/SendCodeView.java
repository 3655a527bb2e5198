/*
 * Callbacks for the SMS-code button: start the resend countdown after a code is sent, and reset it
 * when sending fails.
 */
package com.belnofen.common.common.login.view;

import com.belnofen.common.view.base.IView;

public interface SendCodeView extends IView {
    void startCountDown();

    void resetCountDown();
}
