/*
 * Request parameters for an action on a total order, naming the driver and truck and optionally
 * the freight cost and car owner. Three constructors cover growing sets of fields; whichever
 * fields are not passed stay null and can still be filled through the setters.
 */
package com.peltevex.goods.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class OWTBActionParam extends BaseParam {

    /**
     * 总单ID
     */
    private String sum_order_id;

    /**
     * 司机ID
     */
    private String driver_id;

    /**
     * 车辆ID
     */
    private String truck_id;

    /**
     * 运费
     */
    private String transport_cost;

    /**
     * 车主ID
     */
    private String car_owner_id;

    /**
     * Sets only the order, driver and truck ids; transport_cost and car_owner_id remain null.
     */
    public OWTBActionParam(String sum_order_id, String driver_id, String truck_id) {
        this.sum_order_id = sum_order_id;
        this.driver_id = driver_id;
        this.truck_id = truck_id;
    }

    /**
     * Adds the freight cost; car_owner_id remains null.
     */
    public OWTBActionParam(String sum_order_id, String driver_id, String truck_id, String transport_cost) {
        this.sum_order_id = sum_order_id;
        this.driver_id = driver_id;
        this.truck_id = truck_id;
        this.transport_cost = transport_cost;
    }

    /**
     * The car owner id comes second, before driver and truck, which differs from the other
     * constructors; with five arguments of one type, swapped values still compile, so keep this
     * order when calling.
     */
    public OWTBActionParam(String sum_order_id, String car_owner_id, String driver_id, String truck_id, String transport_cost) {
        this.sum_order_id = sum_order_id;
        this.car_owner_id = car_owner_id;
        this.driver_id = driver_id;
        this.truck_id = truck_id;
        this.transport_cost = transport_cost;
    }

    public String getCar_owner_id() {
        return car_owner_id;
    }

    public void setCar_owner_id(String car_owner_id) {
        this.car_owner_id = car_owner_id;
    }

    public String getTransport_cost() {
        return transport_cost;
    }

    public void setTransport_cost(String transport_cost) {
        this.transport_cost = transport_cost;
    }

    public String getSum_order_id() {
        return sum_order_id;
    }

    public void setSum_order_id(String sum_order_id) {
        this.sum_order_id = sum_order_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }
}
