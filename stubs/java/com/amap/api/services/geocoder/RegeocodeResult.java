// Stand-in for the AMap reverse-geocoding result (named by the listener; never produced here).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
