/*
 * Holds a response envelope of a status code, a success flag, a message of any type and a data
 * payload of filter options: nine device-status lists grouped in EquipStatusBean and a list of
 * room types with unit bounds. The nested static classes only shape the payload, and each level is
 * reached through its parent's getter, as in getData().getEquipStatus().getIrDevStatus(). No
 * member validates, copies or defaults anything. An unset object or list stays null, and an unset
 * number or flag stays 0 or false, so callers must check each level for null before going deeper.
 */
package com.solmetix.track.entity;

import java.util.List;

public class FilterConditionBean {

    /**
     * status : 0 rel 是否成功 message 消息 data:筛选条件
     */
    private DataBean data;
    /**
     * Declared as Object, so any value fits here; a caller that needs text must check the runtime
     * type before casting, since nothing narrows it.
     */
    private Object message;
    /**
     * Plain boolean that reads false until set, so an envelope that was never filled looks the
     * same as one reporting failure.
     */
    private boolean rel;
    /**
     * Defaults to 0 when never set, so an unset status and an explicit 0 read the same.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRel() {
        return rel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload of the envelope; its two members are independent, so one may be null while the other
     * is filled.
     */
    public static class DataBean {

        private EquipStatusBean equipStatus;
        /**
         * The getter and setter share this reference, so a list taken from getPigRoomTypeList and
         * changed in place also changes what this bean holds.
         */
        private List<PigRoomTypeListBean> pigRoomTypeList;

        public EquipStatusBean getEquipStatus() {
            return equipStatus;
        }

        public List<PigRoomTypeListBean> getPigRoomTypeList() {
            return pigRoomTypeList;
        }

        public void setEquipStatus(EquipStatusBean equipStatus) {
            this.equipStatus = equipStatus;
        }

        public void setPigRoomTypeList(List<PigRoomTypeListBean> pigRoomTypeList) {
            this.pigRoomTypeList = pigRoomTypeList;
        }

        /**
         * One room type with a lower and an upper unit bound. Nothing here checks minUnit against
         * maxUnit, so a caller that uses the pair as a range must handle minUnit being greater
         * than maxUnit.
         */
        public static class PigRoomTypeListBean {

            private int maxUnit;
            private int minUnit;
            private String roomTypeId;
            private String roomTypeName;

            public int getMaxUnit() {
                return maxUnit;
            }

            public int getMinUnit() {
                return minUnit;
            }

            public String getRoomTypeId() {
                return roomTypeId;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setMaxUnit(int maxUnit) {
                this.maxUnit = maxUnit;
            }

            public void setMinUnit(int minUnit) {
                this.minUnit = minUnit;
            }

            public void setRoomTypeId(String roomTypeId) {
                this.roomTypeId = roomTypeId;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }
        }

        /**
         * Nine status categories, each a list of the same DevStatusBean element, so code that
         * walks one category can walk any other. Every getter returns its stored list reference
         * directly, and any list may be null.
         */
        public static class EquipStatusBean {

            private List<DevStatusBean> barDeviceType;
            private List<DevStatusBean> carOnlineStatus;
            private List<DevStatusBean> coughDevStatus;
            private List<DevStatusBean> fisheyeDevStatus;
            private List<DevStatusBean> inspectStatus;
            private List<DevStatusBean> irDevStatus;
            private List<DevStatusBean> normalCameralStatus;
            private List<DevStatusBean> showerStatus;
            private List<DevStatusBean> weightDevStatus;

            public List<DevStatusBean> getBarDeviceType() {
                return barDeviceType;
            }

            public List<DevStatusBean> getCarOnlineStatus() {
                return carOnlineStatus;
            }

            public List<DevStatusBean> getCoughDevStatus() {
                return coughDevStatus;
            }

            public List<DevStatusBean> getFisheyeDevStatus() {
                return fisheyeDevStatus;
            }

            public List<DevStatusBean> getInspectStatus() {
                return inspectStatus;
            }

            public List<DevStatusBean> getIrDevStatus() {
                return irDevStatus;
            }

            public List<DevStatusBean> getNormalCameralStatus() {
                return normalCameralStatus;
            }

            public List<DevStatusBean> getShowerStatus() {
                return showerStatus;
            }

            public List<DevStatusBean> getWeightDevStatus() {
                return weightDevStatus;
            }

            public void setBarDeviceType(List<DevStatusBean> barDeviceType) {
                this.barDeviceType = barDeviceType;
            }

            public void setCarOnlineStatus(List<DevStatusBean> carOnlineStatus) {
                this.carOnlineStatus = carOnlineStatus;
            }

            public void setCoughDevStatus(List<DevStatusBean> coughDevStatus) {
                this.coughDevStatus = coughDevStatus;
            }

            public void setFisheyeDevStatus(List<DevStatusBean> fisheyeDevStatus) {
                this.fisheyeDevStatus = fisheyeDevStatus;
            }

            public void setInspectStatus(List<DevStatusBean> inspectStatus) {
                this.inspectStatus = inspectStatus;
            }

            public void setIrDevStatus(List<DevStatusBean> irDevStatus) {
                this.irDevStatus = irDevStatus;
            }

            public void setNormalCameralStatus(List<DevStatusBean> normalCameralStatus) {
                this.normalCameralStatus = normalCameralStatus;
            }

            public void setShowerStatus(List<DevStatusBean> showerStatus) {
                this.showerStatus = showerStatus;
            }

            public void setWeightDevStatus(List<DevStatusBean> weightDevStatus) {
                this.weightDevStatus = weightDevStatus;
            }

            /**
             * Element shared by all nine categories: a name, an id and an integer value for one
             * selectable status.
             */
            public static class DevStatusBean {

                /**
                 * statusName : 空间名称 statusParamId : 空间ID statusValue :值
                 */
                private String statusName;
                private String statusParamId;
                /**
                 * Primitive int, so a status whose value was never set reads 0 rather than null.
                 */
                private int statusValue;

                public String getStatusName() {
                    return statusName;
                }

                public String getStatusParamId() {
                    return statusParamId;
                }

                public int getStatusValue() {
                    return statusValue;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public void setStatusParamId(String statusParamId) {
                    this.statusParamId = statusParamId;
                }

                public void setStatusValue(int statusValue) {
                    this.statusValue = statusValue;
                }
            }
        }
    }
}
