/*
 * Holds a list result made of three nested levels: a total count with a list of rows, rows that
 * carry weather readings, stock counts, position strings and audit fields as text, and chart
 * entries nested in each row with a level, a source, a sequence and a position. Data moves only
 * through plain getters and setters, and there is no logic between the levels. Every String getter
 * at every level replaces null with an empty string, and every list getter replaces null with a
 * new empty ArrayList, so callers can read any field without null checks. Setters store what they
 * are given, including null. All three classes implement Serializable, so a whole list, with its
 * rows and their chart entries, can be written with Java serialization.
 */
package com.solmetix.cleanproduction.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoseOdorListBean implements Serializable {

    /**
     * total is stored apart from rows, so total and getRows().size() can differ; nothing here
     * keeps them in step.
     */
    private int total;
    private List<RowsBean> rows;

    /**
     * When rows is unset or null, this returns a fresh ArrayList that is not stored back. For
     * example, getRows().add(r) on a new bean leaves rows null, and the next getRows() is empty
     * again. Once a list is set, that same list object is returned, so changes made to it show in
     * the bean.
     */
    public List<RowsBean> getRows() {
        return rows==null ? new ArrayList<>():rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record. Every measurement, count and coordinate is kept as a String, so whoever reads a
     * value must parse and check it, and an unset value reads back as "" rather than as zero.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String startTime;
        private String endTime;
        private String highTemp;
        private String lowerTemp;
        private String weather;
        private String windLevel;
        private String windDirection;
        private String humidity;
        private String pressure;
        private String diffusionDistance;
        private String boarStock;
        private String childStock;
        private String pregnancyStock;
        private String reserveStock;
        private String totalStock;
        private String fieldId;
        private String centerDim;
        private String centerLon;
        private String farDim;
        private String farLon;
        private String crtTime;
        private String updTime;
        private String crtUser;
        private String updUser;
        /**
         * status is an int, so an unset status reads back as 0, not as an empty string like the
         * text fields.
         */
        private int status;
        private String crtHost;
        private String updName;
        private String updHost;
        private String crtName;
        private int serialVersionUID;

        /**
         * Holds the chart entries belonging to this row. Its order is whatever order the list was
         * set in, because nothing here sorts it.
         */
        private List<OdorChartsBean> odorCharts;
        /**
         * Defaults to false. It is read through isCheck() and written through setCheck(boolean),
         * not through a getter named after the field.
         */
        private boolean isCheck;
        private String reportId;

        /**
         * Has the same rule as getRows: a null field yields a new unstored empty list, so items
         * added to that result are lost until setOdorCharts is called.
         */
        public List<OdorChartsBean> getOdorCharts() {
            return odorCharts==null ? new ArrayList<>():odorCharts;
        }

        public String getBoarStock() {
            // Every String getter in this class follows this pattern. Because null becomes "", an
            // empty result cannot tell an unset field apart from one that was set to "".
            return boarStock == null ? "":boarStock;
        }

        public String getCenterDim() {
            return centerDim == null ? "":centerDim;
        }

        public String getCenterLon() {
            return centerLon == null ? "":centerLon;
        }

        public String getChildStock() {
            return childStock == null ? "":childStock;
        }

        public String getCrtHost() {
            return crtHost == null ? "":crtHost;
        }

        public String getCrtName() {
            return crtName == null ? "":crtName;
        }

        public String getCrtTime() {
            return crtTime == null ? "":crtTime;
        }

        public String getCrtUser() {
            return crtUser == null ? "":crtUser;
        }

        public String getDiffusionDistance() {
            return diffusionDistance == null ? "":diffusionDistance;
        }

        public String getEndTime() {
            return endTime == null ? "":endTime;
        }

        public String getFarDim() {
            return farDim == null ? "":farDim;
        }

        public String getFarLon() {
            return farLon == null ? "":farLon;
        }

        public String getFieldId() {
            return fieldId == null ? "":fieldId;
        }

        public String getHighTemp() {
            return highTemp == null ? "":highTemp;
        }

        public String getHumidity() {
            return humidity == null ? "":humidity;
        }

        public String getId() {
            return id == null ? "":id;
        }

        public String getLowerTemp() {
            return lowerTemp == null ? "":lowerTemp;
        }

        public String getPregnancyStock() {
            return pregnancyStock == null ? "":pregnancyStock;
        }

        public String getPressure() {
            return pressure == null ? "":pressure;
        }

        public String getReportId() {
            return reportId == null ? "":reportId;
        }

        public String getReserveStock() {
            return reserveStock == null ? "":reserveStock;
        }

        public int getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getStartTime() {
            return startTime == null ? "":startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalStock() {
            return totalStock == null ? "":totalStock;
        }

        public String getUpdHost() {
            return updHost == null ? "":updHost;
        }

        public String getUpdName() {
            return updName == null ? "":updName;
        }

        public String getUpdTime() {
            return updTime == null ? "":updTime;
        }

        public String getUpdUser() {
            return updUser == null ? "":updUser;
        }

        public String getWeather() {
            return weather == null ? "":weather;
        }

        public String getWindDirection() {
            return windDirection == null ? "":windDirection;
        }

        public String getWindLevel() {
            return windLevel == null ? "":windLevel;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Setters store the argument as given, including null. The empty-string replacement
         * happens only when the value is read.
         */
        public void setBoarStock(String boarStock) {
            this.boarStock = boarStock;
        }

        public void setCenterDim(String centerDim) {
            this.centerDim = centerDim;
        }

        public void setCenterLon(String centerLon) {
            this.centerLon = centerLon;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setChildStock(String childStock) {
            this.childStock = childStock;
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

        public void setDiffusionDistance(String diffusionDistance) {
            this.diffusionDistance = diffusionDistance;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFarDim(String farDim) {
            this.farDim = farDim;
        }

        public void setFarLon(String farLon) {
            this.farLon = farLon;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setHighTemp(String highTemp) {
            this.highTemp = highTemp;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLowerTemp(String lowerTemp) {
            this.lowerTemp = lowerTemp;
        }

        /**
         * Keeps the caller's list itself rather than a copy of it, so later changes the caller
         * makes to that list show through getOdorCharts.
         */
        public void setOdorCharts(List<OdorChartsBean> odorCharts) {
            this.odorCharts = odorCharts;
        }

        public void setPregnancyStock(String pregnancyStock) {
            this.pregnancyStock = pregnancyStock;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public void setReserveStock(String reserveStock) {
            this.reserveStock = reserveStock;
        }

        public void setSerialVersionUID(int serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalStock(String totalStock) {
            this.totalStock = totalStock;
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

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        /**
         * One chart entry inside a row. sequence and status are ints that default to 0. The other
         * fields are Strings whose getters return "" in place of null, as in RowsBean.
         */
        public static class OdorChartsBean implements Serializable {

            private String id;
            private String odorLevel;
            private String odorSource;
            /**
             * Nothing in these classes orders entries by sequence; it is just a stored number.
             */
            private int sequence;
            private int status;
            private String dimensionality;
            private String longitude;
            /**
             * Both RowsBean and this class carry a reportId, but no code here links the two values
             * or checks that they match.
             */
            private String reportId;
            private String updTime;

            public String getDimensionality() {
                return dimensionality == null ? "":dimensionality;
            }

            public String getId() {
                return id == null ? "":id;
            }

            public String getLongitude() {
                return longitude == null ? "":longitude;
            }

            public String getOdorLevel() {
                return odorLevel == null ? "":odorLevel;
            }

            public String getOdorSource() {
                return odorSource == null ? "":odorSource;
            }

            public String getReportId() {
                return reportId == null ? "":reportId;
            }

            public int getSequence() {
                return sequence;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdTime() {
                return updTime == null ? "":updTime;
            }

            public void setDimensionality(String dimensionality) {
                this.dimensionality = dimensionality;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setOdorLevel(String odorLevel) {
                this.odorLevel = odorLevel;
            }

            public void setOdorSource(String odorSource) {
                this.odorSource = odorSource;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdTime(String updTime) {
                this.updTime = updTime;
            }
        }
    }
}
