/*
 * Holds device counts alongside region, area, field and segment id and name pairs, with online,
 * offline and total counts each kept twice: once plain and once with a Track suffix. There is no
 * logic here. Every field is private and passes unchanged through its getter and setter, so
 * callers fill an instance and read the same values back.
 */
package com.solmetix.track.entity;

public class DeviceCountBean {

    /**
     * The id and name fields are typed Object, so each getter returns whatever object was set, of
     * any runtime type, and null until its setter runs; callers must cast or convert the value
     * themselves.
     */
    private Object areaId;
    private Object areaName;
    /**
     * The counters are primitive ints, so a count that was never set reads as 0 rather than null.
     * Nothing here checks that online plus offline equals the total, or that a plain count agrees
     * with its Track counterpart.
     */
    private int deviceTotal;
    private int deviceTotalTrack;
    private Object fieldId;
    private Object fieldName;
    private int offLineCount;
    private int offLineCountTrack;
    private int onLineCount;
    private int onLineCountTrack;
    private Object regionId;
    private Object regionName;
    private Object segmentId;
    private Object segmentName;

    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public Object getAreaName() {
        return areaName;
    }

    public void setAreaName(Object areaName) {
        this.areaName = areaName;
    }

    public int getDeviceTotal() {
        return deviceTotal;
    }

    public void setDeviceTotal(int deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    public int getDeviceTotalTrack() {
        return deviceTotalTrack;
    }

    public void setDeviceTotalTrack(int deviceTotalTrack) {
        this.deviceTotalTrack = deviceTotalTrack;
    }

    public Object getFieldId() {
        return fieldId;
    }

    public void setFieldId(Object fieldId) {
        this.fieldId = fieldId;
    }

    public Object getFieldName() {
        return fieldName;
    }

    public void setFieldName(Object fieldName) {
        this.fieldName = fieldName;
    }

    public int getOffLineCount() {
        return offLineCount;
    }

    public void setOffLineCount(int offLineCount) {
        this.offLineCount = offLineCount;
    }

    public int getOffLineCountTrack() {
        return offLineCountTrack;
    }

    public void setOffLineCountTrack(int offLineCountTrack) {
        this.offLineCountTrack = offLineCountTrack;
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public int getOnLineCountTrack() {
        return onLineCountTrack;
    }

    public void setOnLineCountTrack(int onLineCountTrack) {
        this.onLineCountTrack = onLineCountTrack;
    }

    public Object getRegionId() {
        return regionId;
    }

    public void setRegionId(Object regionId) {
        this.regionId = regionId;
    }

    public Object getRegionName() {
        return regionName;
    }

    public void setRegionName(Object regionName) {
        this.regionName = regionName;
    }

    public Object getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(Object segmentId) {
        this.segmentId = segmentId;
    }

    public Object getSegmentName() {
        return segmentName;
    }

    public void setSegmentName(Object segmentName) {
        this.segmentName = segmentName;
    }


}
