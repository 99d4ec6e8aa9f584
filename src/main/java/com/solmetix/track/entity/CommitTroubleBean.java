/*
 * Bundles one DeviceProblem record with a list of DeviceProblemTypes entries and lets the whole
 * bundle pass through an Android Parcel. Writing runs top-down: the outer writeToParcel writes the
 * DeviceProblem as a nested Parcelable and then the list as a typed list, and each element writes
 * its own strings. Reading follows the same path through the Parcel constructors and the CREATOR
 * fields. Every reader must consume values in exactly the order its writer produced them, so
 * adding, removing or reordering a field means changing both sides together.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommitTroubleBean implements Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel. newArray
     * only allocates an array of the requested size with every slot null.
     */
    public static final Creator<CommitTroubleBean> CREATOR = new Creator<CommitTroubleBean>() {
        @Override
        public CommitTroubleBean createFromParcel(Parcel in) {
            return new CommitTroubleBean(in);
        }

        @Override
        public CommitTroubleBean[] newArray(int size) {
            return new CommitTroubleBean[size];
        }
    };

    /**
     * Writes the problem first and the list second; the Parcel constructor below reads them back
     * in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(deviceProblem, flags);
        dest.writeTypedList(deviceProblemTypes);
    }

    /**
     * Reads the nested problem with DeviceProblem's class loader so its class can be resolved,
     * then rebuilds the list through DeviceProblemTypes.CREATOR, which reads each element's four
     * strings.
     */
    public CommitTroubleBean(Parcel in) {
        deviceProblem = in.readParcelable(DeviceProblem.class.getClassLoader());
        deviceProblemTypes = in.createTypedArrayList(DeviceProblemTypes.CREATOR);
    }

    private DeviceProblem deviceProblem;
    private List<DeviceProblemTypes> deviceProblemTypes;

    public DeviceProblem getDeviceProblem() {
        return deviceProblem;
    }

    public List<DeviceProblemTypes> getDeviceProblemTypes() {
        return deviceProblemTypes;
    }

    public void setDeviceProblem(DeviceProblem deviceProblem) {
        this.deviceProblem = deviceProblem;
    }

    public void setDeviceProblemTypes(List<DeviceProblemTypes> deviceProblemTypes) {
        this.deviceProblemTypes = deviceProblemTypes;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public CommitTroubleBean() {
    }

    /**
     * Returns 0 because only strings and nested Parcelables are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flat record of device and location strings plus error and status fields. Six getters turn
     * null into "": equiptypeName, segmentId, segmentName, isFix, locationError and presetError.
     * The roomTypeName and roomTypeId getters turn null into "--". All other getters may return
     * null.
     */
    public static class DeviceProblem implements Parcelable {
        public static final Creator<DeviceProblem> CREATOR = new Creator<DeviceProblem>() {
            @Override
            public DeviceProblem createFromParcel(Parcel in) {
                return new DeviceProblem(in);
            }

            @Override
            public DeviceProblem[] newArray(int size) {
                return new DeviceProblem[size];
            }
        };

        /**
         * Writes 21 strings in a fixed order. A Parcel stores values by position, not by name, so
         * the constructor below must read them in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeString(updateStatus);
            dest.writeString(areaId);
            dest.writeString(fieldId);
            dest.writeString(unitId);
            dest.writeString(unit);
            dest.writeString(deviceId);
            dest.writeString(deviceType);
            dest.writeString(equiptypeName);
            dest.writeString(regionId);
            dest.writeString(areaName);
            dest.writeString(deviceStatus);
            dest.writeString(regionName);
            dest.writeString(fieldName);
            dest.writeString(segmentId);
            dest.writeString(segmentName);
            // roomTypeId is written before roomTypeName, and the constructor reads them in that
            // order too, even though the fields are declared the other way round; declaration
            // order plays no part in the Parcel layout.
            dest.writeString(roomTypeId);
            dest.writeString(roomTypeName);
            dest.writeString(locationError);
            dest.writeString(presetError);
            dest.writeString(isFix);
        }

        /**
         * Mirrors writeToParcel with one read per field. A missing or extra read shifts every
         * later value into the wrong variable. For example, dropping the unitId read would leave
         * unitId null, put the unitId value into unit, and so on down the list.
         */
        public DeviceProblem(Parcel in) {
            description = in.readString();
            updateStatus = in.readString();
            areaId = in.readString();
            fieldId = in.readString();
            unitId = in.readString();
            unit = in.readString();
            deviceId = in.readString();
            deviceType = in.readString();
            equiptypeName = in.readString();
            regionId = in.readString();
            areaName = in.readString();
            deviceStatus = in.readString();
            regionName = in.readString();
            fieldName = in.readString();
            segmentId = in.readString();
            segmentName = in.readString();
            roomTypeId = in.readString();
            roomTypeName = in.readString();
            locationError = in.readString();
            presetError = in.readString();
            isFix = in.readString();
        }

        private String description;
        private String updateStatus;
        private String areaId;
        private String fieldId;
        private String unitId;
        private String unit;
        private String deviceId;
        private String deviceType;
        private String equiptypeName;
        private String regionId;
        private String areaName;
        private String deviceStatus;
        private String regionName;
        private String fieldName;
        private String segmentId;
        private String segmentName;
        private String roomTypeName;
        private String roomTypeId;
        private String locationError;
        private String presetError;
        private String isFix;

        public String getDescription() {
            return description;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnit() {
            return unit;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        /**
         * Only null becomes "", so an empty name is returned as is.
         */
        public String getEquiptypeName() {
            return equiptypeName == null ? "" : equiptypeName;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getSegmentId() {
            return segmentId ==null?"":segmentId;
        }

        public String getSegmentName() {
            return segmentName==null?"":segmentName;
        }

        public String getRoomTypeName() {
            return roomTypeName==null?"--":roomTypeName;
        }

        /**
         * Unlike segmentId, which falls back to "", a null room type id reads as "--", so callers
         * comparing ids should expect that value.
         */
        public String getRoomTypeId() {
            return roomTypeId==null?"--":roomTypeId;
        }

        public String getIsFix() {
            return isFix==null?"":isFix;
        }

        public String getLocationError() {
            return locationError == null ? "" : locationError;
        }

        public String getPresetError() {
            return presetError == null ? "" : presetError;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEquiptypeName(String equiptypeName) {
            this.equiptypeName = equiptypeName;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public void setRoomTypeId(String roomTypeId) {
            this.roomTypeId = roomTypeId;
        }

        public void setIsFix(String isFix) {
            this.isFix = isFix;
        }

        public void setLocationError(String locationError) {
            this.locationError = locationError;
        }

        public void setPresetError(String presetError) {
            this.presetError = presetError;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves every field null, for building the record in code and filling it through the
         * setters.
         */
        public DeviceProblem() {
        }
    }

    public static class DeviceProblemTypes implements Parcelable {
        public static final Creator<DeviceProblemTypes> CREATOR = new Creator<DeviceProblemTypes>() {
            @Override
            public DeviceProblemTypes createFromParcel(Parcel in) {
                return new DeviceProblemTypes(in);
            }

            @Override
            public DeviceProblemTypes[] newArray(int size) {
                return new DeviceProblemTypes[size];
            }
        };

        /**
         * The second pair is written type-then-code, the reverse of the first pair, and the
         * constructor reads it the same way. Keep both sides matched if this order changes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(problemCode);
            dest.writeString(problemType);
            dest.writeString(smallProblemType);
            dest.writeString(smallProblemCode);
        }

        public DeviceProblemTypes(Parcel in) {
            problemCode = in.readString();
            problemType = in.readString();
            smallProblemType = in.readString();
            smallProblemCode = in.readString();
        }

        private String problemCode;
        private String problemType;
        private String smallProblemType;
        private String smallProblemCode;

        public String getProblemCode() {
            return problemCode;
        }

        public String getProblemType() {
            return problemType;
        }

        public String getSmallProblemType() {
            return smallProblemType;
        }

        public String getSmallProblemCode() {
            return smallProblemCode;
        }

        public void setProblemCode(String problemCode) {
            this.problemCode = problemCode;
        }

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public void setSmallProblemCode(String smallProblemCode) {
            this.smallProblemCode = smallProblemCode;
        }

        public void setSmallProblemType(String smallProblemType) {
            this.smallProblemType = smallProblemType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public DeviceProblemTypes() {
        }
    }
}
