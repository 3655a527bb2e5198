/*
 * View contract for a screen whose presenter hands it a URL to load.
 */
package com.peltevex.goods.order.ui.view;

import com.belnofen.common.view.base.IView;

public interface ShowRouterView extends IView {

    void loadUrl(String url);
}
