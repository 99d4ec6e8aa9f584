/*
 * Collects the data for one cleaning report: jobNo, name, addr, remark, sprayType, an image URL,
 * an int discernStatus, and a list of UnitListBean entries. Each entry names one unit together
 * with its region, area, field, room type and block. The class only stores values; nothing
 * validates them or links the list to the other fields. Unlike the record and result beans it has
 * no SerializedName annotations, so a name-based serializer such as Gson would use the Java field
 * names as keys.
 */
package com.solmetix.watermark.entity.shower;

import java.util.List;

public class ShowerCleaningReportBean {

    private String jobNo;
    private String name;
    private String addr;
    private String remark;
    private String sprayType;

    private String imageUrl;
    /**
     * Null until setUnitList is called. getUnitList returns the stored list itself, so changes
     * made through the returned list show up in this bean.
     */
    private List<UnitListBean> unitList;
    /**
     * A primitive int, so it reads 0 rather than null until setDiscernStatus is called; this class
     * defines no meaning for any value.
     */
    private int discernStatus;

    public int getDiscernStatus() {
        return discernStatus;
    }

    public void setDiscernStatus(int discernStatus) {
        this.discernStatus = discernStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getRemark() {
        return remark;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }

    public String getSprayType() {
        return sprayType;
    }

    public void setSprayType(String sprayType) {
        this.sprayType = sprayType;
    }

    /**
     * A static nested class, so instances exist without an outer ShowerCleaningReportBean and can
     * be created directly or by a reflective deserializer. It holds only strings, each null until
     * set.
     */
    public static class UnitListBean {

        private String regionId;
        private String regionName;
        private String areaId;
        private String areaName;
        private String fieldId;
        private String fieldName;
        private String roomTypeId;
        private String roomTypeName;
        private String unitId;
        private String unitName;
        private String block;

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getRoomTypeId() {
            return roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getBlock() {
            return block;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setRoomTypeId(String roomTypeId) {
            this.roomTypeId = roomTypeId;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setBlock(String block) {
            this.block = block;
        }
    }
}
