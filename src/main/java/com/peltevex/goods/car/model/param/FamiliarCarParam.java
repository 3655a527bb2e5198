/*
 * Request body with setters only and no getters; any field not set stays null.
 */
package com.peltevex.goods.car.model.param;

import com.belnofen.common.model.http.base.BaseParam;

/**
 * Body of the familiar-car add and delete calls; the blacklist calls reuse it with targetUserId.
 */
public class FamiliarCarParam extends BaseParam {
    private String vehicle_uuid;
    private String cargo_owner_id;
    private String created_by;
    private String updated_by;
    private String targetUserId;

    /**
     * Each setter writes one field and nothing else. No field is checked or derived from another,
     * so callers must set every field a call needs.
     */
    public void setVehicle_uuid(String vehicle_uuid) {
        this.vehicle_uuid = vehicle_uuid;
    }

    public void setCargo_owner_id(String cargo_owner_id) {
        this.cargo_owner_id = cargo_owner_id;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
