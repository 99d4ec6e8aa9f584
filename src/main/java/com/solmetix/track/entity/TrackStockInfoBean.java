/*
 * Holds a list of stock rows and a total count. Each row describes a batch with its quantity, day
 * age, weight and comfort values, plus segment, unit, field and breeder fields. Both the outer
 * class and RowsDTO implement Serializable, so a whole bean can be written with Java
 * serialization. Only the two breeder getters alter their result, turning null or empty into "".
 */
package com.solmetix.track.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields changes it, and streams written with the old shape then fail to deserialize.
 */
public class TrackStockInfoBean implements Serializable {

    /**
     * Serialization succeeds only if the list instance passed to setRows is itself serializable,
     * as java.util.ArrayList is.
     */
    private List<RowsDTO> rows;
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO implements Serializable {

        /**
         * Capitalized names such as BatchDayOld, BatchNO and BatchQty are read by getters like
         * getBatchDayOld. The numeric fields read 0 or 0.0 when unset.
         */
        private double BatchDayOld;
        private String BatchNO;
        private int BatchQty;
        private String breederName;
        private String breederNumber;
        private String comfortZoneName;
        private String fieldId;
        private double mostComfortTemperature;
        private String segmentId;
        private String segmentName;
        private String unit;
        private String unitId;
        private double weight;


        public double getBatchDayOld() {
            return BatchDayOld;
        }

        public String getBatchNO() {
            return BatchNO;
        }

        public int getBatchQty() {
            return BatchQty;
        }

        public String getBreederName() {
            // TextUtils.isEmpty treats null and "" alike, so both return "". getBreederNumber does
            // the same, while the other string getters here may return null.
            return TextUtils.isEmpty(breederName) ? "" : breederName;
        }

        public String getBreederNumber() {
            return TextUtils.isEmpty(breederNumber) ? "" : breederNumber;
        }

        public String getComfortZoneName() {
            return comfortZoneName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public double getMostComfortTemperature() {
            return mostComfortTemperature;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitId() {
            return unitId;
        }

        public double getWeight() {
            return weight;
        }

        public void setBatchDayOld(double BatchDayOld) {
            this.BatchDayOld = BatchDayOld;
        }

        public void setBatchNO(String BatchNO) {
            this.BatchNO = BatchNO;
        }

        public void setBatchQty(int BatchQty) {
            this.BatchQty = BatchQty;
        }

        public void setBreederName(String breederName) {
            this.breederName = breederName;
        }

        public void setBreederNumber(String breederNumber) {
            this.breederNumber = breederNumber;
        }

        public void setComfortZoneName(String comfortZoneName) {
            this.comfortZoneName = comfortZoneName;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setMostComfortTemperature(double mostComfortTemperature) {
            this.mostComfortTemperature = mostComfortTemperature;
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
