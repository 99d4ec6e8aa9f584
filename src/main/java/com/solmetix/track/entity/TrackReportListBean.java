/*
 * Holds one list of report rows together with a total count. Each row carries area, field,
 * segment, unit, breeder, image, correction, crt and upd fields and a set of readings. Row getters
 * fall into three groups. Most return the field as stored, a set of text getters use Android's
 * TextUtils.isEmpty to turn null or zero-length strings into "" or "--", and getRoomTypeId
 * replaces only null. Many readings are typed Object, so callers must check the runtime type
 * before using them.
 */
package com.solmetix.track.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * Starts with rows null and total 0; nothing here creates the list, so getRows returns null until
 * setRows is called.
 */
public class TrackReportListBean {

    private List<RowsDTO> rows;
    /**
     * Nothing links this to rows: it is never computed from rows.size(), so the two can disagree
     * unless both are set consistently.
     */
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * getRows.
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A mutable holder whose setters store values unchanged. Any defaulting happens only in
     * getters, so the fields themselves keep their nulls and empty strings.
     */
    public static class RowsDTO {

        private String areaId;
        private String areaName;
        private String breederName;
        private String breederNumber;
        private String checkNote;
        /**
         * Typed Object, like eto, h2s, nh3, o2, both humidity fields, both temperature fields, sty
         * and both mask fields. The holder accepts a value of any type, so callers must test with
         * instanceof before casting, and a wrong cast throws ClassCastException.
         */
        private Object co2;
        /**
         * Primitive int, like effective, imageStatus and status, so an unset value reads as 0 and
         * cannot be told apart from an explicit 0.
         */
        private int correct;
        /**
         * The total and its hour and minute parts are three separate fields, and none is computed
         * from the others here. Setting correctDuration therefore leaves correctDurationHour and
         * correctDurationMinute unchanged.
         */
        private int correctDuration;
        private int correctDurationHour;
        private int correctDurationMinute;
        private String correctNote;
        private String correctTime;
        private String crtHost;
        private String crtName;
        private String crtTime;
        private String crtUser;
        /**
         * A double here, while TrackRecordRequestBean.SymptomMarkersDTO keeps dayAge as a String.
         * Moving a value between them needs an explicit conversion, and an unset value here reads
         * 0.0.
         */
        private double dayAge;
        private String description;
        private String deviceId;
        private int effective;
        private Object eto;
        private String fieldId;
        private String fieldName;
        private Object h2s;
        private Object humiditie1;
        private Object humiditie2;
        /**
         * A plain String id; nothing here checks it for null, emptiness or uniqueness across rows.
         */
        private String id;
        private int imageStatus;
        /**
         * imgUrl and img_url are two independent fields, each with its own accessors. Neither
         * getter falls back to the other, so a row may have one set and the other null.
         */
        private String imgUrl;
        private String img_url;
        private String lineHippiater;
        private String lineHippiaterNo;
        /**
         * Paired with mask_image_url in the same way as imgUrl and img_url, but both are typed
         * Object, so neither getter is sure to return a string.
         */
        private Object maskImageUrl;
        private Object mask_image_url;
        private Object nh3;
        private Object o2;
        private String roomTypeId;
        private String roomTypeName;
        private String segmentId;
        private String segmentName;
        private int status;
        private Object sty;
        private String symptom;
        private Object temperature1;
        private Object temperature2;
        private String unit;
        private String unitId;
        private String updHost;
        private String updName;
        private String updTime;
        private String updUser;
        private String userNo;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so null becomes ""
            // and "" stays "". A string of spaces such as " " is not empty and comes back
            // unchanged. getFieldName, getSegmentName, getUnit and getUpdTime follow this same ""
            // rule.
            return TextUtils.isEmpty(areaName) ? "" : areaName;
        }

        public String getBreederName() {
            return breederName;
        }

        public String getBreederNumber() {
            return breederNumber;
        }

        public String getCheckNote() {
            return checkNote;
        }

        public Object getCo2() {
            return co2;
        }

        public int getCorrect() {
            return correct;
        }

        public int getCorrectDuration() {
            return correctDuration;
        }

        public int getCorrectDurationHour() {
            return correctDurationHour;
        }

        public int getCorrectDurationMinute() {
            return correctDurationMinute;
        }

        public String getCorrectNote() {
            return correctNote;
        }

        public String getCorrectTime() {
            // Uses "--" rather than "": both null and "" return "--", while "abc" comes back as
            // is. getDescription, getRoomTypeName and getSymptom follow the same rule.
            return TextUtils.isEmpty(correctTime) ? "--" : correctTime;
        }

        public String getCrtHost() {
            return crtHost;
        }

        public String getCrtName() {
            return crtName;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getCrtUser() {
            return crtUser;
        }

        public double getDayAge() {
            return dayAge;
        }

        public String getDescription() {
            return TextUtils.isEmpty(description) ? "--" : description;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getEffective() {
            return effective;
        }

        public Object getEto() {
            return eto;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return TextUtils.isEmpty(fieldName) ? "" : fieldName;
        }

        public Object getH2s() {
            return h2s;
        }

        public Object getHumiditie1() {
            return humiditie1;
        }

        public Object getHumiditie2() {
            return humiditie2;
        }

        public String getId() {
            return id;
        }

        public int getImageStatus() {
            return imageStatus;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLineHippiater() {
            return lineHippiater;
        }

        public String getLineHippiaterNo() {
            return lineHippiaterNo;
        }

        public Object getMaskImageUrl() {
            return maskImageUrl;
        }

        public Object getMask_image_url() {
            return mask_image_url;
        }

        public Object getNh3() {
            return nh3;
        }

        public Object getO2() {
            return o2;
        }

        public String getRoomTypeId() {
            // Replaces only null, unlike getRoomTypeName just below: a stored "" returns "" here
            // but "--" from getRoomTypeName.
            return roomTypeId == null ? "--" : roomTypeId;
        }

        public String getRoomTypeName() {
            return TextUtils.isEmpty(roomTypeName) ? "--" : roomTypeName;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public String getSegmentName() {
            return TextUtils.isEmpty(segmentName) ? "" : segmentName;
        }

        public int getStatus() {
            return status;
        }

        public Object getSty() {
            return sty;
        }

        public String getSymptom() {
            // Null or empty becomes "--", so a caller cannot tell an absent symptom from one whose
            // text is literally "--".
            return TextUtils.isEmpty(symptom) ? "--" : symptom;
        }

        public Object getTemperature1() {
            return temperature1;
        }

        public Object getTemperature2() {
            return temperature2;
        }

        public String getUnit() {
            return TextUtils.isEmpty(unit) ? "" : unit;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUpdHost() {
            return updHost;
        }

        public String getUpdName() {
            return updName;
        }

        public String getUpdTime() {
            // Returns "" for null or empty, while getCrtTime returns crtTime raw, so the crt time
            // can still come back null.
            return TextUtils.isEmpty(updTime) ? "" : updTime;
        }

        public String getUpdUser() {
            return updUser;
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

        public void setCheckNote(String checkNote) {
            this.checkNote = checkNote;
        }

        public void setCo2(Object co2) {
            this.co2 = co2;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setCorrectDuration(int correctDuration) {
            this.correctDuration = correctDuration;
        }

        public void setCorrectDurationHour(int correctDurationHour) {
            this.correctDurationHour = correctDurationHour;
        }

        public void setCorrectDurationMinute(int correctDurationMinute) {
            this.correctDurationMinute = correctDurationMinute;
        }

        public void setCorrectNote(String correctNote) {
            this.correctNote = correctNote;
        }

        public void setCorrectTime(String correctTime) {
            this.correctTime = correctTime;
        }

        public void setCrtHost(String crtHost) {
            this.crtHost = crtHost;
        }

        public void setCrtName(String crtName) {
            this.crtName = crtName;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setCrtUser(String crtUser) {
            this.crtUser = crtUser;
        }

        /**
         * Takes a primitive double, so null cannot be passed; 0.0 is the only unset value
         * available.
         */
        public void setDayAge(double dayAge) {
            this.dayAge = dayAge;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEffective(int effective) {
            this.effective = effective;
        }

        public void setEto(Object eto) {
            this.eto = eto;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setH2s(Object h2s) {
            this.h2s = h2s;
        }

        public void setHumiditie1(Object humiditie1) {
            this.humiditie1 = humiditie1;
        }

        public void setHumiditie2(Object humiditie2) {
            this.humiditie2 = humiditie2;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageStatus(int imageStatus) {
            this.imageStatus = imageStatus;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setLineHippiater(String lineHippiater) {
            this.lineHippiater = lineHippiater;
        }

        public void setLineHippiaterNo(String lineHippiaterNo) {
            this.lineHippiaterNo = lineHippiaterNo;
        }

        /**
         * Accepts any object, including null; no type is enforced on the way in.
         */
        public void setMaskImageUrl(Object maskImageUrl) {
            this.maskImageUrl = maskImageUrl;
        }

        public void setMask_image_url(Object mask_image_url) {
            this.mask_image_url = mask_image_url;
        }

        public void setNh3(Object nh3) {
            this.nh3 = nh3;
        }

        public void setO2(Object o2) {
            this.o2 = o2;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSty(Object sty) {
            this.sty = sty;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setTemperature1(Object temperature1) {
            this.temperature1 = temperature1;
        }

        public void setTemperature2(Object temperature2) {
            this.temperature2 = temperature2;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUpdHost(String updHost) {
            this.updHost = updHost;
        }

        public void setUpdName(String updName) {
            this.updName = updName;
        }

        public void setUpdTime(String updTime) {
            this.updTime = updTime;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }
}
