/*
 * Stand-in for the host's cloud-space favourites list (not rebuilt): a favourite place, read from
 * the favourite's JSON ("latitude", "longitude", "locationName", "url" of its map image).
 */
package com.alibaba.dingtalk.cspace.favorite.viewmodel;

import com.google.gson.internal.LinkedTreeMap;

public class FavGisModel {
    private final double latitude;
    private final double longitude;
    private final String locationName;
    private final String url;

    public FavGisModel(LinkedTreeMap map) {
        latitude = number(map.get("latitude"));
        longitude = number(map.get("longitude"));
        locationName = (String) map.get("locationName");
        url = (String) map.get("url");
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getUrl() {
        return url;
    }
}
