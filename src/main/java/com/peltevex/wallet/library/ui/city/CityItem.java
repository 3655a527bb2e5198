/*
 * Plain holder of eight public strings for one city, its coordinates included, with no logic or
 * checks.
 */
package com.peltevex.wallet.library.ui.city;

public class CityItem {
    public String flag;
    public String cityId;
    public String cityName;
    public String baiduCityId;
    public String weatherId;
    public String cityFullName;
    public String latitude;
    public String longitude;
}
