/*
 * A view contract, built on IView, that receives company info responses.
 */
package com.peltevex.goods.user.ui.view;

import com.belnofen.common.view.base.IView;
import com.peltevex.goods.user.model.response.CompanyInfoResponse;

public interface CompanyView extends IView {

    void setCompanyInfo(CompanyInfoResponse response);
}
