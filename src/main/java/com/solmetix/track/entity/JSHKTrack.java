/*
 * Groups three parameter sets for one track into one Serializable object: a feeding set, a second
 * set of location and device fields, and a row from a device list. FeedParamDTO and EvcParamVoDTO
 * are plain getter and setter holders with no checks, so any of their fields may be null. Java
 * serialization walks the whole object graph, so each non-null part must itself be Serializable
 * when the object is written.
 */
package com.solmetix.track.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and earlier serialized forms then fail to read with
 * InvalidClassException.
 */
public class JSHKTrack implements Serializable {

    /**
     * Each of the three parts is independent and may be null; no getter creates a default.
     */
    private FeedParamDTO feedingParamVo;
    private EvcParamVoDTO evcParamVo;
    /**
     * Typed as a nested class of DeviceListResp. Serializing a JSHKTrack with this field set needs
     * that type to be Serializable too, or writeObject throws NotSerializableException.
     */
    private DeviceListResp.DataBean.RowsBean barParamVo;

    public DeviceListResp.DataBean.RowsBean getBarParamVo() {
        return barParamVo;
    }

    public void setBarParamVo(DeviceListResp.DataBean.RowsBean barParamVo) {
        this.barParamVo = barParamVo;
    }

    public FeedParamDTO getFeedingParamVo() {
        return feedingParamVo;
    }

    public void setFeedingParamVo(FeedParamDTO feedingParamVo) {
        this.feedingParamVo = feedingParamVo;
    }

    public EvcParamVoDTO getEvcParamVo() {
        return evcParamVo;
    }

    public void setEvcParamVo(EvcParamVoDTO evcParamVo) {
        this.evcParamVo = evcParamVo;
    }

    /**
     * Feeding parameters: id and name pairs for region, area, field, finance region, unit type and
     * put segment, plus unit id, unit number, station number and a nullable type.
     */
    public static class FeedParamDTO implements Serializable {

        private String areaId;
        private String areaName;
        private String fieldId;
        private String fieldName;
        private String regionId;
        private String regionName;
        private String unitId;
        /**
         * Kept as text beside unitId; nothing here ties the two together.
         */
        private String unitNo;
        private String stationNo;
        /**
         * Code and name are separate strings set independently, so one can be present without the
         * other.
         */
        private String financeRegionCode;
        private String financeRegionName;
        private String unitTypeId;
        private String unitTypeName;
        private String putSegmentId;
        private String putSegmentName;
        /**
         * Boxed Integer rather than int, so an unset type is null instead of 0 and the two cases
         * stay distinct.
         */
        private Integer type;

        public String getFinanceRegionCode() {
            return financeRegionCode;
        }

        public void setFinanceRegionCode(String financeRegionCode) {
            this.financeRegionCode = financeRegionCode;
        }

        public String getFinanceRegionName() {
            return financeRegionName;
        }

        public void setFinanceRegionName(String financeRegionName) {
            this.financeRegionName = financeRegionName;
        }

        public String getUnitTypeId() {
            return unitTypeId;
        }

        public void setUnitTypeId(String unitTypeId) {
            this.unitTypeId = unitTypeId;
        }

        public String getUnitTypeName() {
            return unitTypeName;
        }

        public void setUnitTypeName(String unitTypeName) {
            this.unitTypeName = unitTypeName;
        }

        public String getPutSegmentId() {
            return putSegmentId;
        }

        public void setPutSegmentId(String putSegmentId) {
            this.putSegmentId = putSegmentId;
        }

        public String getPutSegmentName() {
            return putSegmentName;
        }

        public void setPutSegmentName(String putSegmentName) {
            this.putSegmentName = putSegmentName;
        }

        /**
         * Returns the boxed value as is; assigning it to an int while it is null throws
         * NullPointerException on unboxing.
         */
        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public void setUnitNo(String unitNo) {
            this.unitNo = unitNo;
        }

        public String getStationNo() {
            return stationNo;
        }

        public void setStationNo(String stationNo) {
            this.stationNo = stationNo;
        }

    }

    /**
     * Second parameter set: id and name pairs for region, area, field, room type and segment, a
     * device id and name, a unit and unit id, and floor and block as text.
     */
    public static class EvcParamVoDTO implements Serializable {

        private String areaId;
        private String areaName;
        /**
         * Free text like floor; no format is enforced.
         */
        private String block;
        private String deviceId;
        private String deviceName;
        private String fieldId;
        private String fieldName;
        /**
         * Stored as a String, so comparing floors as strings puts "10" before "2"; convert to a
         * number before sorting.
         */
        private String floor;
        private String regionId;
        private String regionName;
        private String roomTypeId;
        private String roomTypeName;
        private String segmentId;
        private String segmentName;
        /**
         * unit and unitId are separate strings, and nothing enforces a link between them.
         */
        private String unit;
        private String unitId;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getBlock() {
            return block;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        /**
         * Device id and name are set separately, so a caller may find an id with a null name.
         */
        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRoomTypeId() {
            return roomTypeId;
        }

        public void setRoomTypeId(String roomTypeId) {
            this.roomTypeId = roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }
    }
}
