/*
 * Models a device list reply as three levels: an outer wrapper with status, message and a
 * DataBean; the DataBean with a total and a list of RowsBean; and each RowsBean describing one
 * device with its location ids and names, online state, sensor readings and sub-device statuses.
 * All three classes implement Serializable. Many row getters return display-ready text, turning a
 * missing value into "--" or "". Several methods map a reading to a colour int through ColorUtils,
 * giving holo_red_dark when the value is outside its band and ColorRes2.color_333333_dbdbdb
 * otherwise. Setters store values without checks, so raw text is only interpreted when the colour
 * or string getters read it.
 */
package com.solmetix.track.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.ColorRes2;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 设备列表
 */
public class DeviceListResp implements Serializable {

    /**
     * data stays null until setData runs, so a caller walking getData().getRows() has to handle
     * null at either step.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive int, so it reads 0 when the reply never set it.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {

        /**
         * total is stored on its own and is not derived from the rows list, so the two can
         * disagree; it reads 0 if never set.
         */
        private int total;
        /**
         * rows is null until set, and getRows hands back the same list object the setter stored,
         * so changes made through either reference are seen by both.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One device row. Fields are declared in several places between the methods; Java allows
         * that, and their position has no effect on behaviour.
         */
        public static class RowsBean implements Serializable {

            /**
             * The location ids and names are returned exactly as stored, null included, except
             * segmentName, whose getter turns null or empty into "--".
             */
            private String areaId;
            private String areaName;
            private String deviceId;
            private String deviceName;
            private String equiptypeId;
            private String equiptypeName;
            private String fieldId;
            private String fieldName;
            private String id;
            private String regionId;
            private String regionName;
            private String segmentId;
            private String segmentName;
            /**
             * A boxed Integer so the field can hold null. getStatusOnline turns that null into 0.
             */
            private Integer statusOnline;
            private String block;
            private int inspectStatus;
            private String unit;
            private String unitId;
            private String floor;
            private String isParamLock;

            /**
             * Both null and "" count as missing and yield "--". getAvgWeightStr checks only for
             * null, so for "" this method gives "--" while that one gives "".
             */
            public String getAvgWeight() {
                if (TextUtils.isEmpty(avgWeight)) {
                    return "--";
                }
                return avgWeight;
            }

            public String getBarDeviceType() {
                return barDeviceType;
            }

            public void setBarDeviceType(String barDeviceType) {
                this.barDeviceType = barDeviceType;
            }

            public String getSuspendMinutes() {
                return suspendMinutes;
            }

            public void setSuspendMinutes(String suspendMinutes) {
                this.suspendMinutes = suspendMinutes;
            }

            /**
             * Declared after their accessors; the order of declarations in the class body makes no
             * difference.
             */
            private String barDeviceType;
            private String suspendMinutes;

            public String getUnit() {
                // A null or empty unit shows as "--". getUnitId, by contrast, returns its field
                // unchanged, so a null id stays null.
                return TextUtils.isEmpty(unit) ? "--" : unit;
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

            public String getBlock() {
                return block;
            }

            public void setBlock(String block) {
                this.block = block;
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

            public String getEquiptypeId() {
                return equiptypeId;
            }

            public void setEquiptypeId(String equiptypeId) {
                this.equiptypeId = equiptypeId;
            }

            public String getEquiptypeName() {
                return equiptypeName;
            }

            public void setEquiptypeName(String equiptypeName) {
                this.equiptypeName = equiptypeName;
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

            public void setId(String id) {
                this.id = id;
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

            public String getSegmentId() {
                return segmentId;
            }

            public void setSegmentId(String segmentId) {
                this.segmentId = segmentId;
            }

            public void setSegmentName(String segmentName) {
                this.segmentName = segmentName;
            }

            public Integer getStatusOnline() {
                // The result is never null: a null field becomes 0 through autoboxing, so callers
                // can unbox it without a check. For example, an unset field gives 0, and 1 gives
                // 1.
                return statusOnline == null ? 0 : statusOnline;
            }

            public void setStatusOnline(Integer statusOnline) {
                this.statusOnline = statusOnline;
            }

            private String weightDevStatus;
            private String avgWeight;
            private String irDevStatus;
            private String coughDevStatus;
            private String fisheyeDevStatus;
            private String unitLightStatus;
            /**
             * Primitive ints returned raw; they read 0 until set.
             */
            private int showerStatus1;
            private int showerStatus2;
            private String carVersion;
            private String batchQty;
            private String earlyWarningGrade;

            public String getHumiditieOuter() {
                // Only null becomes "--"; an empty string is returned as "". getTemperatureOuter
                // applies no mapping at all, so null passes straight through it.
                return humiditieOuter == null ? "--" : humiditieOuter;
            }

            public String getTemperatureOuter() {
                return temperatureOuter;
            }

            // "-100.0" 表示无湿度读数
            public String getHumiditieInner1() {
                // The reading is returned only when it is non-empty and not textually equal to the
                // marker. The match is on the string, so "-100" or "-100.00" would be returned as
                // they are. For example, "65.2" gives "65.2" and null gives "--".
                return !TextUtils.isEmpty(humiditieInner1) && !"-100.0".equals(humiditieInner1) ? humiditieInner1 : "--";
            }

            public String getHumiditieInner2() {
                // Same rule as getHumiditieInner1, applied to the second sensor's field.
                return !TextUtils.isEmpty(humiditieInner2) && !"-100.0".equals(humiditieInner2) ? humiditieInner2 : "--";
            }

            public String getBatchDayOld() {
                if (TextUtils.isEmpty(batchDayOld)) {
                    return "--";
                }
                return batchDayOld;
            }

            public void setBatchDayOld(String batchDayOld) {
                this.batchDayOld = batchDayOld;
            }

            public String getBatchDayOldstr() {
                // Gives exactly the same result as getBatchDayOld: "--" for null or empty,
                // otherwise the stored text.
                return TextUtils.isEmpty(batchDayOld) ? "--" : batchDayOld;
            }

            public String getBatchQty() {
                // A null or empty quantity shows as "--"; any other text, including "0", is
                // returned unchanged.
                if (TextUtils.isEmpty(batchQty)) {
                    return "--";
                }
                return batchQty;
            }

            public void setBatchQty(String batchQty) {
                this.batchQty = batchQty;
            }

            private String humiditieOuter;    // 外界湿度
            private String temperatureOuter;    // 外界温度
            private String humiditieInner1;  // 内部温湿度1湿度
            private String humiditieInner2;  // 内部温湿度2湿度
            private String temperatureInner1;  // 内部温湿度1温度
            private String temperatureInner2;  // 内部温湿度2温度
            private String normalCameralStatus;
            private String infraredCameralStatus;
            private String batchDayOld;

            public String getFirmwareVersion() {
                return firmwareVersion;
            }

            public void setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = firmwareVersion;
            }

            private String firmwareVersion;

            /**
             * Gas readings are primitive ints, so an unset reading is 0. The string getters only
             * replace the 6553 marker, so an unset reading is printed as "0", not "--".
             */
            private int co2;
            private int nh3;
            private int h2s;
            private int o2;
            private int eto;

            /**
             * Stored as ints with a default of 0. They are exposed both raw, through
             * getIsEmptyUnit and getIsSweepUnit, and as booleans through isEmptyYUnit and
             * isSweepUnit.
             */
            private int isEmptyUnit;
            private int isSweepUnit;
            private String roomTypeId;
            private String roomTypeName;

            public String getSegmentName() {
                // Null or empty becomes "--". The raw segmentName field is not altered.
                return TextUtils.isEmpty(segmentName) ? "--" : segmentName;
            }

            public String getTemperatureInner1() {
                // These getters give display text only. The colour methods read the raw
                // temperature fields, so they see null or empty directly rather than "--".
                return TextUtils.isEmpty(temperatureInner1) ? "--" : temperatureInner1;
            }

            public String getTemperatureInner2() {
                return TextUtils.isEmpty(temperatureInner2) ? "--" : temperatureInner2;
            }

            public void setHumiditieInner1(String humiditieInner1) {
                this.humiditieInner1 = humiditieInner1;
            }

            public void setHumiditieInner2(String humiditieInner2) {
                this.humiditieInner2 = humiditieInner2;
            }

            public void setTemperatureInner1(String temperatureInner1) {
                this.temperatureInner1 = temperatureInner1;
            }

            public void setTemperatureInner2(String temperatureInner2) {
                this.temperatureInner2 = temperatureInner2;
            }


            /**
             * The reading is parsed only when it is non-empty; a null or empty temperature returns
             * the default colour without any band check. A non-numeric string makes
             * Double.parseDouble throw NumberFormatException, which is not caught here.
             */
            public int getTemperatureInner1Color(String roomTypeId2) {
                if (!TextUtils.isEmpty(temperatureInner1)) {
                    double value = Double.parseDouble(temperatureInner1);
                    // roomTypeId2 must equal "13906" exactly to match, and a null argument does
                    // not match. For a match the normal band is
                    // 26 to 32 inclusive, otherwise 25 to 28. Outside the band the colour is holo
                    // red, so 30.0 is red for other room types but the default colour for a match.
                    if ("13906".equals(roomTypeId2)) {
                        // Both bounds are inclusive. With a matching id, 26.0 and 32.0 fall
                        // through to the default colour, while 25.9 and 32.1 are red.
                        if (value < 26 || value > 32) {
                            return ColorUtils.getColor(android.R.color.holo_red_dark);
                        }
                    } else if (value < 25 || value > 28) {
                        // Reached only for room types other than "13906". Readings of 24.9 or 28.1
                        // come here and are red; 25.0 and 28.0 do not.
                        return ColorUtils.getColor(android.R.color.holo_red_dark);
                    }
                }
                // Reached for an empty reading and for any value inside whichever band was chosen
                // above.
                return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
            }

            /**
             * Same logic as getTemperatureInner1Color, applied to temperatureInner2. The bands are
             * written out separately in each method, so changing one leaves the other as it was.
             */
            public int getTemperatureInner2Color(String roomTypeId2) {
                if (!TextUtils.isEmpty(temperatureInner2)) {
                    // Example: with roomTypeId2 "13906", "31.5" gives the default colour, while
                    // with any other id the same reading is red because it is above 28.
                    double value = Double.parseDouble(temperatureInner2);
                    if ("13906".equals(roomTypeId2)) {
                        if (value < 26 || value > 32) {
                            return ColorUtils.getColor(android.R.color.holo_red_dark);
                        }
                    } else if (value < 25 || value > 28) {
                        return ColorUtils.getColor(android.R.color.holo_red_dark);
                    }
                }
                return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
            }

            public int getHumiditieInner1Color() {
                // Null, empty or exactly "-100.0" returns the default colour before any parsing,
                // so the marker never reaches Double.parseDouble.
                if (TextUtils.isEmpty(humiditieInner1) || "-100.0".equals(humiditieInner1)) {
                    return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
                }
                // The string is parsed once for each bound. The band from 50 to 80 is inclusive,
                // so "50" and "80" keep the default colour while "49.9" and "80.5" are red.
                if (Double.parseDouble(humiditieInner1) < 50 || Double.parseDouble(humiditieInner1) > 80) {
                    return ColorUtils.getColor(android.R.color.holo_red_dark);
                }
                return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
            }

            public int getHumiditieInner2Color() {
                // Same checks as getHumiditieInner1Color, applied to humiditieInner2.
                if (TextUtils.isEmpty(humiditieInner2) || "-100.0".equals(humiditieInner2)) {
                    return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
                }
                if (Double.parseDouble(humiditieInner2) < 50 || Double.parseDouble(humiditieInner2) > 80) {
                    return ColorUtils.getColor(android.R.color.holo_red_dark);
                }
                return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
            }

            public int getCo2color(int co2) {
                // The co2 parameter shadows the field of the same name, so the value passed in is
                // judged and the stored co2 is not read. 5499 gives the default colour; 5500 or
                // more gives red.
                if (co2 >= 5500) {
                    return ColorUtils.getColor(android.R.color.holo_red_dark);
                }
                return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
            }

            public int getNh3color() {
                // Reads the nh3 field directly. The threshold includes 15, so 14 gives the default
                // colour and 15 is red.
                if (nh3 >= 15) {
                    return ColorUtils.getColor(android.R.color.holo_red_dark);
                }
                return ColorUtils.getColor(ColorRes2.color_333333_dbdbdb);
            }

            // 6553 表示无读数
            public String getCo2str(int co2) {
                // Like getCo2color, this formats the argument rather than the field. Any other
                // value, 0 and negatives included, is printed as decimal text; for example, 420
                // gives "420".
                if (co2 == 6553) {
                    return "--";
                }
                return co2 + "";
            }

            public String getNh3str() {
                // Uses the nh3 field. For example, 12 gives "12".
                if (nh3 == 6553) {
                    return "--";
                }
                return nh3 + "";
            }

            public String getWeightDevStatus() {
                return weightDevStatus;
            }

            public void setWeightDevStatus(String weightDevStatus) {
                this.weightDevStatus = weightDevStatus;
            }

            public String getAvgWeightStr() {
                return avgWeight == null ? "--" : avgWeight;
            }

            public void setAvgWeight(String avgWeight) {
                this.avgWeight = avgWeight;
            }

            public String getIrDevStatus() {
                return irDevStatus;
            }

            public void setIrDevStatus(String irDevStatus) {
                this.irDevStatus = irDevStatus;
            }

            public String getCoughDevStatus() {
                return coughDevStatus;
            }

            public void setCoughDevStatus(String coughDevStatus) {
                this.coughDevStatus = coughDevStatus;
            }

            public String getFisheyeDevStatus() {
                return fisheyeDevStatus;
            }

            public void setFisheyeDevStatus(String fisheyeDevStatus) {
                this.fisheyeDevStatus = fisheyeDevStatus;
            }

            public String getUnitLightStatus() {
                // Null becomes "", so callers never receive null.
                return unitLightStatus == null ? "" : unitLightStatus;
            }

            public void setUnitLightStatus(String unitLightStatus) {
                this.unitLightStatus = unitLightStatus;
            }

            public int getShowerStatus1() {
                return showerStatus1;
            }

            public void setShowerStatus1(int showerStatus1) {
                this.showerStatus1 = showerStatus1;
            }

            public int getShowerStatus2() {
                return showerStatus2;
            }

            public void setShowerStatus2(int showerStatus2) {
                this.showerStatus2 = showerStatus2;
            }

            public String getCarVersion() {
                // Null becomes ""; any other text, empty included, is returned as it is.
                return carVersion == null ? "" : carVersion;
            }

            public void setCarVersion(String carVersion) {
                this.carVersion = carVersion;
            }

            public void setHumiditieOuter(String humiditieOuter) {
                this.humiditieOuter = humiditieOuter;
            }

            public void setTemperatureOuter(String temperatureOuter) {
                this.temperatureOuter = temperatureOuter;
            }

            public String getNormalCameralStatus() {
                // StringUtils.isEmpty is true for null or zero length, so both become "". Callers
                // never receive null from this getter or from getInfraredCameralStatus.
                return StringUtils.isEmpty(normalCameralStatus) ? "" : normalCameralStatus;
            }

            public void setNormalCameralStatus(String normalCameralStatus) {
                this.normalCameralStatus = normalCameralStatus;
            }

            public String getInfraredCameralStatus() {
                return infraredCameralStatus == null ? "" : infraredCameralStatus;
            }

            public void setInfraredCameralStatus(String infraredCameralStatus) {
                this.infraredCameralStatus = infraredCameralStatus;
            }

            public int getH2s() {
                return h2s;
            }

            public void setH2s(int h2s) {
                this.h2s = h2s;
            }

            public int getO2() {
                return o2;
            }

            public void setO2(int o2) {
                this.o2 = o2;
            }

            public int getEto() {
                return eto;
            }

            public void setEto(int eto) {
                this.eto = eto;
            }

            public int getInspectStatus() {
                return inspectStatus;
            }

            public void setInspectStatus(int inspectStatus) {
                this.inspectStatus = inspectStatus;
            }

            public int getCo2() {
                return co2;
            }

            public void setCo2(int co2) {
                this.co2 = co2;
            }

            public int getNh3() {
                return nh3;
            }

            public void setNh3(int nh3) {
                this.nh3 = nh3;
            }


            public String getEarlyWarningGrade() {
                return earlyWarningGrade;
            }

            public void setEarlyWarningGrade(String earlyWarningGrade) {
                this.earlyWarningGrade = earlyWarningGrade;
            }

            public String getAttr1() {
                // Null becomes "", but only when attr1 is read through this getter.
                return attr1 == null ? "" : attr1;
            }

            public void setAttr1(String attr1) {
                this.attr1 = attr1;
            }

            /**
             * This field is public, so code can read or write it directly and bypass the
             * null-to-empty mapping in getAttr1.
             */
            public String attr1;

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getId() {
                // A null id becomes "", so callers can compare or concatenate the result without a
                // null check.
                return id != null ? id : "";
            }


            public String getIsAlarmSuspend() {
                // Returned exactly as stored, so it is null until setIsAlarmSuspend runs.
                return isAlarmSuspend;
            }

            public void setIsAlarmSuspend(String isAlarmSuspend) {
                this.isAlarmSuspend = isAlarmSuspend;
            }

            private String isAlarmSuspend;

            public boolean isSweepUnit() {
                // True only when the flag is exactly 1; 0, 2 and negatives all give false.
                return isSweepUnit == 1;
            }

            public boolean isEmptyYUnit() {
                // Same exact-1 test, applied to isEmptyUnit.
                return isEmptyUnit == 1;
            }

            public String getRoomTypeName() {
                // Null or empty becomes "".
                return TextUtils.isEmpty(roomTypeName) ? "" : roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public int getIsEmptyUnit() {
                return isEmptyUnit;
            }

            public void setIsEmptyUnit(int isEmptyUnit) {
                this.isEmptyUnit = isEmptyUnit;
            }

            public int getIsSweepUnit() {
                return isSweepUnit;
            }

            public void setIsSweepUnit(int isSweepUnit) {
                this.isSweepUnit = isSweepUnit;
            }

            public String getRoomTypeId() {
                // Returned raw. The temperature colour methods take a room type id as an argument
                // and do not read this field, so callers must pass it in themselves.
                return roomTypeId;
            }

            public void setRoomTypeId(String roomTypeId) {
                this.roomTypeId = roomTypeId;
            }

            public String getIsParamLock() {
                return isParamLock;
            }

            public void setIsParamLock(String isParamLock) {
                this.isParamLock = isParamLock;
            }

            public int getStatusTrouble() {
                return statusTrouble;
            }

            public void setStatusTrouble(int statusTrouble) {
                this.statusTrouble = statusTrouble;
            }

            public int getStatusRepair() {
                return statusRepair;
            }

            public void setStatusRepair(int statusRepair) {
                this.statusRepair = statusRepair;
            }

            public int getStatusWarning() {
                return statusWarning;
            }

            public void setStatusWarning(int statusWarning) {
                this.statusWarning = statusWarning;
            }

            /**
             * Primitive ints returned as stored; each reads 0 until set.
             */
            private int statusTrouble;
            private int statusRepair;
            private int statusWarning;
            private String versionName;
            private String deviceVersionId;

            public String getDeviceVersionId() {
                return deviceVersionId;
            }

            public void setDeviceVersionId(String deviceVersionId) {
                this.deviceVersionId = deviceVersionId;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public void setDeviceSecret(String deviceSecret) {
                this.deviceSecret = deviceSecret;
            }

            private String deviceSecret;

            private String barpWeight;

            public String getBarpWeight() {
                return barpWeight;
            }

            public void setBarpWeight(String barpWeight) {
                this.barpWeight = barpWeight;
            }

            public String getAttentionId() {
                return attentionId;
            }

            public void setAttentionId(String attentionId) {
                this.attentionId = attentionId;
            }

            private String attentionId;
        }
    }
}
