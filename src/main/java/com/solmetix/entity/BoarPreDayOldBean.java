package com.solmetix.entity;

/**
 * The gestation age (days) of the sow with an ear card (location/boarPreDayold).
 */
public class BoarPreDayOldBean {
    public String earCard;
    public int preDayOld;
}
