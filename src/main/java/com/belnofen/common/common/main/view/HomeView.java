/*
 * Defines the callbacks a home screen takes for its banner list and notice list.
 */
package com.belnofen.common.common.main.view;

import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.model.bean.BannerBean;
import com.belnofen.common.view.base.IView;
import java.util.ArrayList;

public interface HomeView extends IView {
    void setBanner(ArrayList<BannerBean> list);

    void setNoice(ArrayList<NoticeBean> list);
}
