/*
 * View callbacks that report a successful add or removal of a frequent car.
 */
package com.peltevex.goods.car.ui.view;

import com.belnofen.common.view.base.IView;

public interface FamiliarView extends IView {

    void addFamiliarSuccess();

    void deleteFamiliarSuccess();
}
