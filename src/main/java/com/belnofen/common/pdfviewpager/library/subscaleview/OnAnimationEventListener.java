/*
 * Callbacks for an animation completing or being interrupted by a new animation or by the user.
 */
package com.belnofen.common.pdfviewpager.library.subscaleview;

public interface OnAnimationEventListener {

    void onComplete();

    void onInterruptedByNewAnim();

    void onInterruptedByUser();

}
