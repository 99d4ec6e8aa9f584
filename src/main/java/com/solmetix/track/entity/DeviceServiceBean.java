/*
 * Holds a paged device list: a total count plus Rows entries, each carrying location ids and
 * names, status codes and a list of OpsWarnPromble alarm records. All three types implement
 * Parcelable, so the whole tree can cross an Android Parcel. Each writeToParcel writes its fields
 * in a fixed order, and the matching Parcel constructor reads them back in exactly that order,
 * handing lists to the nested type's CREATOR. Most Rows string getters turn null into an empty
 * string, or into "--" for the room type pair, while a few return the stored value as is.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.Drawables;

/**
 * 设备服务对象
 */
public class DeviceServiceBean implements Parcelable {

    /**
     * 总数
     */
    private int total;

    /**
     * 集合
     */
    private List<Rows> rows;

    /**
     * Rebuilds the bean from a parcel made by writeToParcel: the int total first, then the typed
     * list of rows. Reading in any other order would misalign every later value. A list written as
     * null comes back as null here.
     */
    public DeviceServiceBean(Parcel parcel) {
        this.total = parcel.readInt();
        this.rows = parcel.createTypedArrayList(Rows.CREATOR);
    }

    /**
     * Returns a new empty list when rows is null, so callers can iterate without a null check.
     * Items added to that returned list are not stored, so setRows is needed to attach a list.
     * Example: after unparcelling a bean whose rows were null, getRows().size() is 0 and the field
     * stays null.
     */
    public List<Rows> getRows() {
        return rows == null ? new ArrayList<>() : rows;
    }

    /**
     * Used by the framework and by createTypedArrayList to rebuild beans; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<DeviceServiceBean> CREATOR = new Creator<DeviceServiceBean>() {
        @Override
        public DeviceServiceBean createFromParcel(Parcel in) {
            return new DeviceServiceBean(in);
        }

        @Override
        public DeviceServiceBean[] newArray(int size) {
            return new DeviceServiceBean[size];
        }
    };

    /**
     * Must mirror the Parcel constructor: total, then rows. A new field has to be written here and
     * read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One device entry. Its parcel layout puts the alarm list between roomTypeId and roomTypeName
     * rather than at the end, so the writer and the reader must keep that exact sequence.
     */
    public static class Rows implements Parcelable {

        private String id;

        private String regionId;

        private String regionName;

        private String areaId;

        private String areaName;

        private String fieldId;

        private String fieldName;

        private String segmentId;

        private String segmentName;

        private String unit;

        private String deviceId;

        private String equiptypeName;

        /**
         * 线上状态 0-离线，1-在线
         */
        private int statusOnline;

        /**
         * 故障状态 0-正常，1-故障
         */
        private int statusTrouble;

        private String cameraIp;

        /**
         * '设备状态0-正常 1-停产 2-检修 3-调试部署'
         */
        private String deviceStatus;

        /**
         * 卫生 0已更新  1-未更新
         */
        private String updateStatus;

        private String description;

        private String problemType;

        /**
         * 房屋类型ID
         */
        private String roomTypeId;

        /**
         * 房屋类型名称
         */
        private String roomTypeName;

        /**
         * Alarm records for this device. Unlike most string fields, its getter returns the field
         * unchanged, so it can be null.
         */
        private List<OpsWarnPromble> deviceOpsWarnPrombleVos;

        /**
         * Reads the fields in the order writeToParcel writes them: twelve strings, the two status
         * ints, six more strings, the OpsWarnPromble list, and roomTypeName last.
         */
        public Rows(Parcel parcel) {
            this.id = parcel.readString();
            this.regionId = parcel.readString();
            this.regionName = parcel.readString();
            this.areaId = parcel.readString();
            this.areaName = parcel.readString();
            this.fieldId = parcel.readString();
            this.fieldName = parcel.readString();
            this.segmentId = parcel.readString();
            this.segmentName = parcel.readString();
            this.unit = parcel.readString();
            this.deviceId = parcel.readString();
            this.equiptypeName = parcel.readString();
            this.statusOnline = parcel.readInt();
            this.statusTrouble = parcel.readInt();
            this.cameraIp = parcel.readString();
            this.deviceStatus = parcel.readString();
            this.updateStatus = parcel.readString();
            this.description = parcel.readString();
            this.problemType = parcel.readString();
            this.roomTypeId = parcel.readString();
            // The list is read before roomTypeName because that is where writeToParcel puts it.
            // Moving either line on only one side shifts roomTypeName into the wrong slot.
            this.deviceOpsWarnPrombleVos = parcel.createTypedArrayList(OpsWarnPromble.CREATOR);
            this.roomTypeName = parcel.readString();
        }

        /**
         * 返回在线状态的图标
         */
        public int statusOnlineIcon() {
            // Only the value 1 picks the online icon. 0, and any other code such as an unexpected
            // 2, falls through to ic_underline.
            if (1 == this.statusOnline) {
                return Drawables.ic_online;
            } else {
                return Drawables.ic_underline;
            }
        }

        /**
         * Rebuilds Rows through the Parcel constructor; this is the CREATOR that DeviceServiceBean
         * passes to createTypedArrayList.
         */
        public static final Creator<Rows> CREATOR = new Creator<Rows>() {
            @Override
            public Rows createFromParcel(Parcel in) {
                return new Rows(in);
            }

            @Override
            public Rows[] newArray(int size) {
                return new Rows[size];
            }
        };

        /**
         * This write order is the format shared with the Parcel constructor. Null strings
         * round-trip as null, and the defaulting getters then turn them into "" or "--".
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.regionId);
            dest.writeString(this.regionName);
            dest.writeString(this.areaId);
            dest.writeString(this.areaName);
            dest.writeString(this.fieldId);
            dest.writeString(this.fieldName);
            dest.writeString(this.segmentId);
            dest.writeString(this.segmentName);
            dest.writeString(this.unit);
            dest.writeString(this.deviceId);
            dest.writeString(this.equiptypeName);
            dest.writeInt(this.statusOnline);
            dest.writeInt(this.statusTrouble);
            dest.writeString(this.cameraIp);
            dest.writeString(this.deviceStatus);
            dest.writeString(this.updateStatus);
            dest.writeString(this.description);
            dest.writeString(this.problemType);
            dest.writeString(this.roomTypeId);
            // A null list is written as a marker and read back as null, which
            // getDeviceOpsWarnPrombleVos passes straight to callers.
            dest.writeTypedList(this.deviceOpsWarnPrombleVos);
            dest.writeString(this.roomTypeName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Getters of this form return "" for a null field without changing it, so the stored value
         * stays null and is parcelled as null.
         */
        public String getAreaId() {
            return areaId == null ? "" : areaId;
        }

        public String getAreaName() {
            return areaName == null ? "" : areaName;
        }

        public String getCameraIp() {
            return cameraIp == null ? "" : cameraIp;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getDeviceId() {
            return deviceId == null ? "" : deviceId;
        }

        /**
         * Returns the field unchanged. It may be null after setDeviceOpsWarnPrombleVos(null) or
         * after unparcelling a null list, so callers must check before iterating.
         */
        public List<OpsWarnPromble> getDeviceOpsWarnPrombleVos() {
            return deviceOpsWarnPrombleVos;
        }

        public String getDeviceStatus() {
            return deviceStatus == null ? "" : deviceStatus;
        }

        public String getEquiptypeName() {
            return equiptypeName == null ? "" : equiptypeName;
        }

        public String getFieldId() {
            return fieldId == null ? "" : fieldId;
        }

        public String getFieldName() {
            return fieldName == null ? "" : fieldName;
        }

        /**
         * Returns id as stored, possibly null, unlike the location getters around it.
         */
        public String getId() {
            return id;
        }

        /**
         * Returns problemType as stored, possibly null.
         */
        public String getProblemType() {
            return problemType;
        }

        public String getRegionId() {
            return regionId == null ? "" : regionId;
        }

        public String getRegionName() {
            return regionName == null ? "" : regionName;
        }

        /**
         * Defaults to "--" rather than "" when null. getRoomTypeName does the same, so an unset
         * room type yields a visible placeholder string.
         */
        public String getRoomTypeId() {
            return roomTypeId == null ? "--" : roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName == null ? "--" : roomTypeName;
        }

        public String getSegmentId() {
            return segmentId == null ? "" : segmentId;
        }

        public String getSegmentName() {
            return segmentName == null ? "" : segmentName;
        }

        /**
         * Returns the raw code; statusOnlineIcon maps it to an icon resource.
         */
        public int getStatusOnline() {
            return statusOnline;
        }

        public int getStatusTrouble() {
            return statusTrouble;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        /**
         * Returns updateStatus as stored, possibly null.
         */
        public String getUpdateStatus() {
            return updateStatus;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCameraIp(String cameraIp) {
            this.cameraIp = cameraIp;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceOpsWarnPrombleVos(List<OpsWarnPromble> deviceOpsWarnPrombleVos) {
            this.deviceOpsWarnPrombleVos = deviceOpsWarnPrombleVos;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setEquiptypeName(String equiptypeName) {
            this.equiptypeName = equiptypeName;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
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

        public void setStatusOnline(int statusOnline) {
            this.statusOnline = statusOnline;
        }

        public void setStatusTrouble(int statusTrouble) {
            this.statusTrouble = statusTrouble;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }
    }

    /**
     * One alarm record. Its two Integer fields may be null, so each is written as a presence byte
     * (0 for null, 1 for a value), followed by the int only when it is present. The constructor
     * checks that byte before reading.
     */
    public static class OpsWarnPromble implements Parcelable {

        /**
         * Reads in writeToParcel order: id, deviceId, optional lineStatus, lineStatusStr,
         * troubleName, optional handleStatus, handleStatusStr, crtTime. Example: a null lineStatus
         * is written as the byte 0 alone, so here readByte gives 0, lineStatus becomes null and
         * the next read is lineStatusStr. A lineStatus of 10000 is written as the byte 1 followed
         * by the int 10000.
         */
        public OpsWarnPromble(Parcel in) {
            id = in.readString();
            deviceId = in.readString();
            if (in.readByte() == 0) {
                lineStatus = null;
            } else {
                lineStatus = in.readInt();
            }
            lineStatusStr = in.readString();
            troubleName = in.readString();
            if (in.readByte() == 0) {
                handleStatus = null;
            } else {
                handleStatus = in.readInt();
            }
            handleStatusStr = in.readString();
            crtTime = in.readString();
        }

        public static final Creator<OpsWarnPromble> CREATOR = new Creator<OpsWarnPromble>() {
            @Override
            public OpsWarnPromble createFromParcel(Parcel in) {
                return new OpsWarnPromble(in);
            }

            @Override
            public OpsWarnPromble[] newArray(int size) {
                return new OpsWarnPromble[size];
            }
        };

        /**
         * TextUtils.isEmpty covers both null and "", returning "" in either case. The other
         * getters of this class return their fields raw.
         */
        public String getLineStatusStr() {
            return TextUtils.isEmpty(lineStatusStr) ? "" : lineStatusStr;
        }

        /**
         * Must match the constructor exactly. Skipping the presence byte on one side would make
         * every later read come from the wrong position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(deviceId);
            if (lineStatus == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(lineStatus);
            }
            dest.writeString(lineStatusStr);
            dest.writeString(troubleName);
            if (handleStatus == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(handleStatus);
            }
            dest.writeString(handleStatusStr);
            dest.writeString(crtTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        private String id;

        /**
         * 设备键码
         */
        private String deviceId;

        /**
         * 设备状态 10000-正常，0-异常
         */
        private Integer lineStatus;

        /**
         * 设备状态 10000-正常，0-异常
         */
        private String lineStatusStr;

        /**
         * 故障名称
         */
        private String troubleName;

        /**
         * 处理状态  0-未处理，1-处理中
         */
        private Integer handleStatus;

        /**
         * 处理状态  0-未处理，1-处理中
         */
        private String handleStatusStr;

        /**
         * 创建时间
         */
        private String crtTime;

        public String getCrtTime() {
            return crtTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public Integer getHandleStatus() {
            return handleStatus;
        }

        public String getHandleStatusStr() {
            return handleStatusStr;
        }

        public String getId() {
            return id;
        }

        public Integer getLineStatus() {
            return lineStatus;
        }

        public String getTroubleName() {
            return troubleName;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setHandleStatus(Integer handleStatus) {
            this.handleStatus = handleStatus;
        }

        public void setHandleStatusStr(String handleStatusStr) {
            this.handleStatusStr = handleStatusStr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLineStatus(Integer lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setLineStatusStr(String lineStatusStr) {
            this.lineStatusStr = lineStatusStr;
        }

        public void setTroubleName(String troubleName) {
            this.troubleName = troubleName;
        }
    }
}
