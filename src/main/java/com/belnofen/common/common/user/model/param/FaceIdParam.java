/*
 * Request parameters made of a name, an ID card number and a type string, all set in the
 * constructor. The name and type can be changed later; the ID number is read-only once built.
 */
package com.belnofen.common.common.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class FaceIdParam extends BaseParam {
    private String name;
    private String idcard_no;
    private String type;

    public FaceIdParam(String name, String idcard_no, String type) {
        this.name = name;
        this.idcard_no = idcard_no;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
