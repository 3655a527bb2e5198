/*
 * Pairs a truck's info with its driver's user info as one list row; OWTBOrderPresenter builds it
 * only when the detail response has a non-blank plate, a non-blank driver name and an order status
 * of at least 2.
 */
package com.peltevex.goods.order.model.item;

import com.belnofen.common.common.order.model.bean.OrderUserInfoBean;
import com.belnofen.common.common.order.model.bean.TruckInfo;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class OWTBOrderCarItem extends BaseItem {

    private TruckInfo truck_info;

    private OrderUserInfoBean trucker_info;

    public OWTBOrderCarItem(TruckInfo truck_info, OrderUserInfoBean trucker_info) {
        this.truck_info = truck_info;
        this.trucker_info = trucker_info;
    }

    public TruckInfo getTruck_info() {
        return truck_info;
    }

    public void setTruck_info(TruckInfo truck_info) {
        this.truck_info = truck_info;
    }

    public OrderUserInfoBean getTrucker_info() {
        return trucker_info;
    }

    public void setTrucker_info(OrderUserInfoBean trucker_info) {
        this.trucker_info = trucker_info;
    }
}
