/*
 * Holds the data of one record submission: a single marker object and a list of symptom type
 * entries. The marker object carries area, field, segment, unit, breeder, device, image, humidity
 * and temperature fields. Both nested classes are plain mutable holders whose setters store values
 * unchanged, and only three marker getters alter what they return, replacing null with "--". The
 * outer getters hand back the same marker object and list that were set, so changes made through
 * them show up in this bean.
 */
package com.solmetix.track.entity;

import java.util.List;

/**
 * Both members start as null and nothing here creates them, so callers must set them before
 * reading through them.
 */
public class TrackRecordRequestBean {

    private SymptomMarkersDTO symptomMarkers;
    /**
     * Held by reference: getSymptomTypes returns this same list, not a copy, and setSymptomTypes
     * replaces it without copying the argument.
     */
    private List<SymptomTypesDTO> symptomTypes;

    public SymptomMarkersDTO getSymptomMarkers() {
        return symptomMarkers;
    }

    public List<SymptomTypesDTO> getSymptomTypes() {
        return symptomTypes;
    }

    public void setSymptomMarkers(SymptomMarkersDTO symptomMarkers) {
        this.symptomMarkers = symptomMarkers;
    }

    public void setSymptomTypes(List<SymptomTypesDTO> symptomTypes) {
        this.symptomTypes = symptomTypes;
    }

    /**
     * String fields default to null and are never trimmed or checked for emptiness, so an empty
     * string comes back as is, even from the three getters that replace null.
     */
    public static class SymptomMarkersDTO {

        private String areaId;
        private String areaName;
        private String breederName;
        private String breederNumber;
        private String dayAge;
        private String description;
        private String deviceId;
        private String fieldId;
        private String fieldName;
        /**
         * Boxed Double, so all four humidity and temperature readings can be null when unset;
         * unboxing such a null into a primitive double throws NullPointerException.
         */
        private Double humiditie1;
        private Double humiditie2;
        /**
         * Primitive int, so an unset status reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int imageStatus;
        private String imgUrl;
        private String maskImageUrl;
        private String roomTypeId;
        private String roomTypeName;
        private String segmentId;
        private String segmentName;
        private String sty;
        private String symptom;
        private Double temperature1;
        private Double temperature2;
        private String unit;
        private String unitId;
        private String userNo;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBreederName() {
            return breederName;
        }

        public String getBreederNumber() {
            return breederNumber;
        }

        public String getDayAge() {
            // Only null becomes "--"; for example a stored "" stays "", and a stored "12" returns
            // "12". The field itself remains null, so the placeholder exists only in the result of
            // this getter.
            return dayAge == null ? "--" : dayAge;
        }

        public String getDescription() {
            return description;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public Double getHumiditie1() {
            return humiditie1;
        }

        public Double getHumiditie2() {
            return humiditie2;
        }

        public int getImageStatus() {
            return imageStatus;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMaskImageUrl() {
            return maskImageUrl;
        }

        public String getRoomTypeId() {
            // Follows the same null-only rule as getDayAge, so an empty id is returned empty
            // rather than as "--".
            return roomTypeId == null ? "--" : roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName == null ? "--" : roomTypeName;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public String getSty() {
            return sty;
        }

        public String getSymptom() {
            return symptom;
        }

        public Double getTemperature1() {
            return temperature1;
        }

        public Double getTemperature2() {
            return temperature2;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBreederName(String breederName) {
            this.breederName = breederName;
        }

        public void setBreederNumber(String breederNumber) {
            this.breederNumber = breederNumber;
        }

        /**
         * Stores the value raw; passing "--" here stores "--", which getDayAge then cannot tell
         * apart from an unset day age.
         */
        public void setDayAge(String dayAge) {
            this.dayAge = dayAge;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        /**
         * Accepts null, which clears the reading; the same holds for the other three Double
         * setters.
         */
        public void setHumiditie1(Double humiditie1) {
            this.humiditie1 = humiditie1;
        }

        public void setHumiditie2(Double humiditie2) {
            this.humiditie2 = humiditie2;
        }

        public void setImageStatus(int imageStatus) {
            this.imageStatus = imageStatus;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMaskImageUrl(String maskImageUrl) {
            this.maskImageUrl = maskImageUrl;
        }

        public void setRoomTypeId(String roomTypeId) {
            this.roomTypeId = roomTypeId;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }

        public void setSty(String sty) {
            this.sty = sty;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setTemperature1(Double temperature1) {
            this.temperature1 = temperature1;
        }

        public void setTemperature2(Double temperature2) {
            this.temperature2 = temperature2;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }

    /**
     * Holds four strings side by side, with no link between them enforced here. The same four
     * names appear in TrackSymptomCodeBean, where symptomCode and symptomType sit on the parent
     * and smallSymptomCode and smallSymptomType on each child.
     */
    public static class SymptomTypesDTO {

        /**
         * None of the four getters substitutes a placeholder, so each returns null when unset.
         */
        private String smallSymptomCode;
        private String smallSymptomType;
        private String symptomCode;
        private String symptomType;


        public String getSmallSymptomCode() {
            return smallSymptomCode;
        }

        public String getSmallSymptomType() {
            return smallSymptomType;
        }

        public String getSymptomCode() {
            return symptomCode;
        }

        public String getSymptomType() {
            return symptomType;
        }

        public void setSmallSymptomCode(String smallSymptomCode) {
            this.smallSymptomCode = smallSymptomCode;
        }

        public void setSmallSymptomType(String smallSymptomType) {
            this.smallSymptomType = smallSymptomType;
        }

        public void setSymptomCode(String symptomCode) {
            this.symptomCode = symptomCode;
        }

        public void setSymptomType(String symptomType) {
            this.symptomType = symptomType;
        }
    }
}
