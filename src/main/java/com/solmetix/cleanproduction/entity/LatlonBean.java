package com.solmetix.cleanproduction.entity;

/**
 * A point that the map page answers, as text: {"lat":"33.1","lon":"112.4"}.
 */
public class LatlonBean {
    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
