/*
 * Response holding two TypeAndLengthDad lists, one for truck types and one for truck lengths.
 * Neither has a setter, so both keep whatever the response object was filled with.
 */
package com.belnofen.common.common.system.mobel.response;

import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.common.model.resource.bean.TypeAndLengthDad;

import java.util.ArrayList;

public class AllTrackTypeResponse extends BaseResponse {
    private ArrayList<TypeAndLengthDad> truck_type_list;
    private ArrayList<TypeAndLengthDad> truck_length_list;

    public ArrayList<TypeAndLengthDad> getTruck_type_list() {
        return truck_type_list;
    }

    public ArrayList<TypeAndLengthDad> getTruck_length_list() {
        return truck_length_list;
    }
}
