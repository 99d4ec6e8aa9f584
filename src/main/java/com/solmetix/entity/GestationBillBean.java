/*
 * Models a table in three levels. The top level is a named row with a total and a list of RowData.
 * Each RowData has a name, an incomplete count and a selection flag, and holds a list of CellData
 * records. Every level implements Serializable so the whole object graph can travel as one object,
 * which keeps working only while every nested type stays Serializable. CellData substitutes "--"
 * for a blank earCard and "" for a blank pregResult; all other getters return what was stored.
 */
package com.solmetix.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 妊娠统计
 */
public class GestationBillBean implements Serializable {
    /**
     * total is stored as given and is not computed from rowData's size.
     */
    private List<RowData> rowData;
    private String rowName;
    private int total;

    public List<RowData> getRowData() {
        return rowData;
    }

    public String getRowName() {
        return rowName;
    }

    public int getTotal() {
        return total;
    }

    public void setRowData(List<RowData> rowData) {
        this.rowData = rowData;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so it holds no reference to an outer GestationBillBean and can be
     * serialized on its own.
     */
    public static class RowData implements Serializable{
        private List<CellData> cellData;
        private String cellName;
        private int incomplete;

        /**
         * Public and initialized to true, so a freshly built RowData starts selected. Code can
         * read it directly or through isCheck() and sees the same value. It is not transient, so a
         * cleared flag stays cleared after serialization.
         */
        public boolean isCheck = true;

        public List<CellData> getCellData() {
            return cellData;
        }

        public String getCellName() {
            return cellName;
        }

        public int getIncomplete() {
            return incomplete;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCellData(List<CellData> cellData) {
            this.cellData = cellData;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setIncomplete(int incomplete) {
            this.incomplete = incomplete;
        }

        /**
         * The innermost level. Every field is a String except daysOfPregnancy, an int that is 0
         * when unset, while days is kept as text.
         */
        public static class CellData implements Serializable{
            private String days;
            private int daysOfPregnancy;
            private String earCard;
            private String fieldId;
            private String mateDate;
            private String mateNo;
            private String pregNo;
            private String pregResult;
            private String resultCode;
            private String row;
            private String rowColumn;
            private String unit;
            private String unitName;
            private String verifyStatus;
            private String warnStatus;

            public String getDays() {
                return days;
            }

            public int getDaysOfPregnancy() {
                return daysOfPregnancy;
            }
            public String getEarCard() {
                // TextUtils.isEmpty covers both null and "", so an unset earCard displays as "--"
                // even though setEarCard(null) stores null.
                return TextUtils.isEmpty(earCard) ? "--" : earCard;
            }

            public String getFieldId() {
                return fieldId;
            }

            public String getMateDate() {
                return mateDate;
            }

            public String getMateNo() {
                return mateNo;
            }

            public String getPregNo() {
                return pregNo;
            }

            public String getPregResult() {
                // Returns "" rather than null, so callers can use String methods such as equals or
                // length without a null check; a null pregResult yields length 0.
                return TextUtils.isEmpty(pregResult) ? "" : pregResult;
            }

            public String getResultCode() {
                return resultCode;
            }

            public String getRow() {
                return row;
            }

            public String getRowColumn() {
                return rowColumn;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public String getWarnStatus() {
                return warnStatus;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public void setDaysOfPregnancy(int daysOfPregnancy) {
                this.daysOfPregnancy = daysOfPregnancy;
            }

            public void setEarCard(String earCard) {
                this.earCard = earCard;
            }

            public void setFieldId(String fieldId) {
                this.fieldId = fieldId;
            }

            public void setMateDate(String mateDate) {
                this.mateDate = mateDate;
            }

            public void setMateNo(String mateNo) {
                this.mateNo = mateNo;
            }

            public void setPregNo(String pregNo) {
                this.pregNo = pregNo;
            }

            public void setPregResult(String pregResult) {
                this.pregResult = pregResult;
            }

            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }

            public void setRow(String row) {
                this.row = row;
            }

            public void setRowColumn(String rowColumn) {
                this.rowColumn = rowColumn;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }

            public void setWarnStatus(String warnStatus) {
                this.warnStatus = warnStatus;
            }
        }
    }
}
