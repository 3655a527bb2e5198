/*
 * Mutable result of an area pick, holding up to three CityItem levels plus the details a map pick
 * adds. The level getters derive the deepest item, its adcode and display names. clearAddrInfo
 * resets only the map-pick fields, so the levels survive it.
 */
package com.belnofen.common.model.resource.bean;

import java.io.Serializable;

/**
 * A picked area: up to three levels (province, city, district), plus what a map pick adds: the
 * POI's adcode, coordinates and names as the user chose them.
 */
public class AreaInfo implements Serializable {
    private CityItem firstLevel;
    private CityItem secondLevel;
    private CityItem thirdLevel;
    private String adCode;
    /**
     * Latitude and longitude are 0 both when never set and after clearAddrInfo.
     */
    private double latitude;
    private double longitude;
    private String updateProvinceName;
    private String updateCityName;
    private String updateAdName;

    public CityItem getFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(CityItem firstLevel) {
        this.firstLevel = firstLevel;
    }

    public CityItem getSecondLevel() {
        return secondLevel;
    }

    public void setSecondLevel(CityItem secondLevel) {
        this.secondLevel = secondLevel;
    }

    public CityItem getThirdLevel() {
        return thirdLevel;
    }

    public void setThirdLevel(CityItem thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    /** The deepest level set. */
    public CityItem getLastCityItem() {
        // Falls back from third to second to first level. It returns null only when all three are
        // unset.
        if (thirdLevel != null) {
            return thirdLevel;
        }
        return secondLevel != null ? secondLevel : firstLevel;
    }

    /**
     * The adcode of the deepest level set, or null when no level is set.
     */
    public String getLastCityId() {
        CityItem last = getLastCityItem();
        return last != null ? last.getAdcode() : null;
    }

    /** Level names joined by spaces; a level named like the one above it is left out. */
    public String getFullCityName() {
        // Example: levels named X, X, Y give "X Y". A name is compared only with the last name
        // appended, and null levels or null names are skipped. With no usable level the result is
        // "".
        StringBuilder sb = new StringBuilder();
        String previous = null;
        for (CityItem item : new CityItem[]{firstLevel, secondLevel, thirdLevel}) {
            if (item == null || item.getCityName() == null || item.getCityName().equals(previous)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(item.getCityName());
            previous = item.getCityName();
        }
        return sb.toString();
    }

    /**
     * Returns "" rather than null when there is no third level. Otherwise it prefers a non-empty
     * full name over the short name.
     */
    public String getThirdCityName() {
        if (thirdLevel == null) {
            return "";
        }
        String fullName = thirdLevel.getCityFullName();
        return fullName != null && fullName.length() > 0 ? fullName : thirdLevel.getCityName();
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getUpdateProvinceName() {
        return updateProvinceName;
    }

    public void setUpdateProvinceName(String updateProvinceName) {
        this.updateProvinceName = updateProvinceName;
    }

    public String getUpdateCityName() {
        return updateCityName;
    }

    public void setUpdateCityName(String updateCityName) {
        this.updateCityName = updateCityName;
    }

    public String getUpdateAdName() {
        return updateAdName;
    }

    public void setUpdateAdName(String updateAdName) {
        this.updateAdName = updateAdName;
    }

    /** Drops what a map pick added, keeping the levels. */
    public void clearAddrInfo() {
        // Resets adCode, coordinates and the three update names; the three levels are kept.
        adCode = null;
        latitude = 0;
        longitude = 0;
        updateProvinceName = null;
        updateCityName = null;
        updateAdName = null;
    }
}
