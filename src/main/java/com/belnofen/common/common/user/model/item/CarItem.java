/*
 * List item describing one vehicle. It holds the plate, the length and type in both raw and
 * display forms, the owner and default driver contacts, location fields and a familiar-car flag.
 * Most fields have only getters, so they are filled from outside rather than set through this
 * class. getCarInfo builds the one-line summary from the display fields only. The familiar flag is
 * stored as a boolean even though its setter takes the server's string form.
 */
package com.belnofen.common.common.user.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class CarItem extends BaseItem {
    private String id;
    private String vehicle_id;
    private String plate_number;
    private String vehicle_length;
    private String vehicle_lengthdisplay;
    private String vehicle_type;
    private String vehicle_typedisplay;
    private String vehicle_owner_id;
    private String vehicle_ownername;
    private String vehicle_ownermobile;
    private String vehicle_ownername_icon_url;
    private String default_drivername;
    private String default_drivermobile;
    private String isCarCaptain;
    private String chetoupic_path;
    private String latitude;
    private String longitude;
    private String ltude_display;
    private String oftento_city;
    private String date_ltudemodify;
    /**
     * Kept as a boolean; the setter below converts the incoming string, so only an exact "Y" makes
     * it true.
     */
    private boolean vehicleknowell_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public String getVehicle_lengthdisplay() {
        return vehicle_lengthdisplay;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_typedisplay() {
        return vehicle_typedisplay;
    }

    public String getVehicle_owner_id() {
        return vehicle_owner_id;
    }

    public void setVehicle_owner_id(String vehicle_owner_id) {
        this.vehicle_owner_id = vehicle_owner_id;
    }

    public String getVehicle_ownername() {
        return vehicle_ownername;
    }

    public String getVehicle_ownermobile() {
        return vehicle_ownermobile;
    }

    public String getVehicle_ownername_icon_url() {
        return vehicle_ownername_icon_url;
    }

    public String getDefault_drivername() {
        return default_drivername;
    }

    public String getDefault_drivermobile() {
        return default_drivermobile;
    }

    public String getIsCarCaptain() {
        return isCarCaptain;
    }

    public String getChetoupic_path() {
        return chetoupic_path;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLtude_display() {
        return ltude_display;
    }

    public String getOftento_city() {
        return oftento_city;
    }

    public String getDate_ltudemodify() {
        return date_ltudemodify;
    }

    /**
     * Whether the car is in the user's familiar cars.
     */
    public boolean getVehicleknowell_status() {
        return vehicleknowell_status;
    }

    /**
     * "Y" marks the car as familiar, anything else clears it.
     */
    public void setVehicleknowell_status(String status) {
        // Calling equals on the literal means a null status gives false without throwing; "y" or "
        // Y" also give false.
        vehicleknowell_status = "Y".equals(status);
    }

    /**
     * Plate, length and type on one line.
     */
    public String getCarInfo() {
        // Walks the plate, the length display and the type display in that order and skips any
        // that are null or empty.
        StringBuilder sb = new StringBuilder();
        // The display forms are used here, not the raw vehicle_length or vehicle_type.
        for (String s : new String[]{plate_number, vehicle_lengthdisplay, vehicle_typedisplay}) {
            if (s != null && !s.isEmpty()) {
                // The separator goes before every part except the first one appended, so skipped
                // fields leave no leading or doubled separator. For example, plate "A1", a null
                // length and type "Van" give "A1 | Van".
                sb.append(sb.length() > 0 ? " | " : "").append(s);
            }
        }
        // If all three are null or empty, the result is an empty string, not null.
        return sb.toString();
    }
}
