/*
 * Carries a list result across Android Parcels: a total and a unitNum count plus a list of
 * RowsBean records. Each RowsBean is a flat set of mostly string device, location and audit fields
 * with a nested list of OpsWarnPromble records. Every level writes its fields in a fixed order in
 * writeToParcel and reads them back in the same order in its Parcel constructor. Its public
 * CREATOR lets Android rebuild it, including inside typed lists. Some RowsBean getters turn null
 * into an empty string, and statusOnlineIcon maps the online flag to a resource id.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import unnamed.MipmapResources;

/**
 * Top-level parcel holder. writeToParcel and VoiceListBean(Parcel) must stay in step field for
 * field, or every value after the first mismatch is read from the wrong position.
 */
public class VoiceListBean implements Parcelable {

    /**
     * Both counts travel as plain ints. On an instance built with the no-argument constructor they
     * stay 0 until set.
     */
    private int total;
    private int unitNum;
    /**
     * The field is named lists but is reached only through getRows and setRows. It may be null,
     * for example on a fresh instance, and that null survives a parcel round trip.
     */
    private List<RowsBean> lists;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes total, then unitNum, then the list, which is exactly the order the Parcel
        // constructor reads them. A new field must be added at the same position in both places.
        dest.writeInt(this.total);
        dest.writeInt(this.unitNum);
        // writeTypedList writes a count and then each RowsBean through its own writeToParcel, so
        // the nested record format is part of this one.
        dest.writeTypedList(this.lists);

    }

    /**
     * Leaves total and unitNum at 0 and the list null; the setters fill them afterwards.
     */
    public VoiceListBean() {
    }

    /**
     * Reads in write order. createTypedArrayList uses RowsBean.CREATOR to rebuild each element and
     * returns an ArrayList, or null if a null list was written.
     */
    public VoiceListBean(Parcel in) {
        this.total = in.readInt();
        this.unitNum = in.readInt();
        this.lists = in.createTypedArrayList(RowsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields hold file descriptors; the nested classes
        // return 0 for the same reason.
        return 0;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<RowsBean> getRows() {
        return lists;
    }

    public int getTotal() {
        return total;
    }

    public int getUnitNum() {
        return unitNum;
    }

    /**
     * Stores the given list reference as it is. Passing null is allowed, and the list is then
     * parceled as null.
     */
    public void setRows(List<RowsBean> rows) {
        this.lists = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

    /**
     * One record of the list. A Parcel carries no field names, so the Parcel constructor must read
     * the same fields as writeToParcel, in the same order and with the same types.
     */
    public static class RowsBean implements Parcelable {

        // "1" marks the device as online
        public int statusOnlineIcon() {
            // Calling equals on the literal keeps a null statusOnline from throwing. Null, "" and
            // any value other than exactly "1" all get MipmapResources.ic_underline.
            if ("1".equals(statusOnline)) {
                return MipmapResources.ic_online;

            } else {
                return MipmapResources.ic_underline;
            }
        }

        /**
         * Writes strings, one byte for emptyUnit and one typed list. bindImgStatus, remark3 and
         * unitLinkId are not written at all, so after a round trip through a Parcel they come back
         * null even if they were set.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.regionId);
            dest.writeString(this.regionName);
            dest.writeString(this.areaId);
            dest.writeString(this.areaName);
            dest.writeString(this.fieldId);
            dest.writeString(this.fieldName);
            dest.writeString(this.segmentId);
            dest.writeString(this.segmentName);
            dest.writeString(this.unitName);
            dest.writeString(this.unitId);
            dest.writeString(this.roomTypeId);
            dest.writeString(this.roomTypeName);
            dest.writeString(this.hexValue);
            dest.writeString(this.sendThroughPlatform);
            dest.writeString(this.recordId);
            dest.writeString(this.deviceName);
            dest.writeString(this.hkqName);
            dest.writeString(this.status);
            dest.writeString(this.packageType);
            dest.writeString(this.hkqType);
            dest.writeString(this.chipId);
            dest.writeString(this.timestamp);
            dest.writeString(this.packageId);
            dest.writeString(this.dataLength);
            dest.writeString(this.instructionId);
            dest.writeString(this.errorCode);
            dest.writeString(this.dataBody);
            dest.writeString(this.checkCode);
            dest.writeString(this.attachment);
            dest.writeString(this.channel);
            // A boolean goes out as one byte, 1 for true and 0 for false. The constructor turns
            // any nonzero byte back into true.
            dest.writeByte(this.emptyUnit ? (byte) 1 : (byte) 0);
            // The warning list sits in the middle of the stream. OpsWarnPromble.CREATOR must read
            // all of its elements before id and the later strings can be read.
            dest.writeTypedList(this.deviceOpsWarnPrombleVos);
            dest.writeString(this.id);
            dest.writeString(this.floor);
            dest.writeString(this.block);
            dest.writeString(this.deviceType);
            dest.writeString(this.deviceId);
            dest.writeString(this.equiptypeId);
            dest.writeString(this.equiptypeName);
            dest.writeString(this.deviceVersion);
            dest.writeString(this.deviceVersionId);
            dest.writeString(this.deviceVersionName);
            dest.writeString(this.equipmentId);
            dest.writeString(this.qrCode);
            dest.writeString(this.mac);
            dest.writeString(this.description);
            dest.writeString(this.crtTime);
            dest.writeString(this.crtUser);
            dest.writeString(this.crtName);
            dest.writeString(this.crtHost);
            dest.writeString(this.updTime);
            dest.writeString(this.updUser);
            dest.writeString(this.updName);
            dest.writeString(this.updHost);
            dest.writeString(this.slot);
            dest.writeString(this.statusOnline);
            dest.writeString(this.deviceLocation);
            dest.writeString(this.deviceHeight);
            dest.writeString(this.deviceAssembly);
            dest.writeString(this.ip);
            dest.writeString(this.remark1);
            dest.writeString(this.remark2);

        }

        /**
         * Starts as an empty record: all strings and lists are null and emptyUnit is false until
         * set.
         */
        public RowsBean() {
        }

        /**
         * Mirrors writeToParcel line for line. For example, regionId is the first string written
         * and the first read, and remark2 is the last of both.
         */
        public RowsBean(Parcel in) {
            this.regionId = in.readString();
            this.regionName = in.readString();
            this.areaId = in.readString();
            this.areaName = in.readString();
            this.fieldId = in.readString();
            this.fieldName = in.readString();
            this.segmentId = in.readString();
            this.segmentName = in.readString();
            this.unitName = in.readString();
            this.unitId = in.readString();
            this.roomTypeId = in.readString();
            this.roomTypeName = in.readString();
            this.hexValue = in.readString();
            this.sendThroughPlatform = in.readString();
            this.recordId = in.readString();
            this.deviceName = in.readString();
            this.hkqName = in.readString();
            this.status = in.readString();
            this.packageType = in.readString();
            this.hkqType = in.readString();
            this.chipId = in.readString();
            this.timestamp = in.readString();
            this.packageId = in.readString();
            this.dataLength = in.readString();
            this.instructionId = in.readString();
            this.errorCode = in.readString();
            this.dataBody = in.readString();
            this.checkCode = in.readString();
            this.attachment = in.readString();
            this.channel = in.readString();
            // Any nonzero byte means true, matching the 1 or 0 written for emptyUnit.
            this.emptyUnit = in.readByte() != 0;
            // Rebuilds the warning list with OpsWarnPromble.CREATOR. A list written as null comes
            // back null rather than empty.
            this.deviceOpsWarnPrombleVos = in.createTypedArrayList(OpsWarnPromble.CREATOR);
            this.id = in.readString();
            this.floor = in.readString();
            this.block = in.readString();
            this.deviceType = in.readString();
            this.deviceId = in.readString();
            this.equiptypeId = in.readString();
            this.equiptypeName = in.readString();
            this.deviceVersion = in.readString();
            this.deviceVersionId = in.readString();
            this.deviceVersionName = in.readString();
            this.equipmentId = in.readString();
            this.qrCode = in.readString();
            this.mac = in.readString();
            this.description = in.readString();
            this.crtTime = in.readString();
            this.crtUser = in.readString();
            this.crtName = in.readString();
            this.crtHost = in.readString();
            this.updTime = in.readString();
            this.updUser = in.readString();
            this.updName = in.readString();
            this.updHost = in.readString();
            this.slot = in.readString();
            this.statusOnline = in.readString();
            this.deviceLocation = in.readString();
            this.deviceHeight = in.readString();
            this.deviceAssembly = in.readString();
            this.ip = in.readString();
            this.remark1 = in.readString();
            this.remark2 = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        private String regionId;
        private String regionName;
        private String areaId;
        private String areaName;
        private String fieldId;
        private String fieldName;
        private String segmentId;
        private String segmentName;
        private String unitName;
        private String unitId;
        private String roomTypeId;
        private String roomTypeName;
        private String hexValue;
        private String sendThroughPlatform;
        private String recordId;
        private String deviceName;
        private String hkqName;
        private String status;
        private String packageType;
        private String hkqType;
        private String chipId;
        private String timestamp;
        private String packageId;
        private String dataLength;
        private String instructionId;
        private String errorCode;
        private String dataBody;
        private String checkCode;
        private String attachment;
        private String channel;
        /**
         * The only primitive field in the record; it defaults to false.
         */
        private boolean emptyUnit;
        /**
         * May be null, and getDeviceOpsWarnPrombleVos returns it unchanged, so callers must check
         * for null before iterating.
         */
        private List<OpsWarnPromble> deviceOpsWarnPrombleVos;
        /**
         * Has accessors but is left out of the parcel format, so it does not survive writeToParcel
         * followed by the Parcel constructor.
         */
        private String bindImgStatus;
        private String id;
        private String floor;
        private String block;
        private String deviceType;
        private String deviceId;
        private String equiptypeId;
        private String equiptypeName;
        private String deviceVersion;
        private String deviceVersionId;
        private String deviceVersionName;
        private String equipmentId;
        private String qrCode;
        private String mac;
        private String description;
        private String crtTime;
        private String crtUser;
        private String crtName;
        private String crtHost;
        private String updTime;
        private String updUser;
        private String updName;
        private String updHost;
        private String slot;
        private String statusOnline;
        private String deviceLocation;
        private String deviceHeight;
        private String deviceAssembly;
        private String ip;
        private String remark1;
        private String remark2;
        /**
         * Typed as Object and, like unitLinkId, not parceled. Whatever is stored here is lost when
         * the bean crosses a Parcel.
         */
        private Object remark3;
        private Object unitLinkId;


        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getBindImgStatus() {
            return bindImgStatus;
        }

        public String getBlock() {
            return block;
        }

        public String getChannel() {
            return channel;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public String getChipId() {
            return chipId;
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

        public String getDataBody() {
            return dataBody;
        }

        public String getDataLength() {
            return dataLength;
        }

        public String getDescription() {
            return description;
        }

        public String getDeviceAssembly() {
            // Returns an empty string instead of null. The same rule applies to getDeviceHeight,
            // getDeviceLocation, getIp, getRemark1, getRemark2 and getStatus. The other String
            // getters return the field as it is, null included.
            return deviceAssembly == null ? "" : deviceAssembly;
        }

        public String getDeviceHeight() {
            return deviceHeight == null ? "" : deviceHeight;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceLocation() {
            return deviceLocation == null ? "" : deviceLocation;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public List<OpsWarnPromble> getDeviceOpsWarnPrombleVos() {
            return deviceOpsWarnPrombleVos;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public String getDeviceVersionId() {
            return deviceVersionId;
        }

        public String getDeviceVersionName() {
            return deviceVersionName;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public String getEquiptypeId() {
            return equiptypeId;
        }

        public String getEquiptypeName() {
            return equiptypeName;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFloor() {
            return floor;
        }

        public String getHexValue() {
            return hexValue;
        }

        public String getHkqName() {
            return hkqName;
        }

        public String getHkqType() {
            return hkqType;
        }

        public String getId() {
            return id;
        }

        public String getInstructionId() {
            return instructionId;
        }

        public String getIp() {
            return ip == null ? "" : ip;
        }

        public String getMac() {
            return mac;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPackageType() {
            return packageType;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRemark1() {
            return remark1 == null ? "" : remark1;
        }

        public String getRemark2() {
            return remark2 == null ? "" : remark2;
        }

        public Object getRemark3() {
            return remark3;
        }

        public String getRoomTypeId() {
            return roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public String getSendThroughPlatform() {
            return sendThroughPlatform;
        }

        public String getSlot() {
            return slot;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getStatusOnline() {
            // TextUtils.isEmpty is true for both null and "", so the result is never null. A value
            // such as "0" is returned unchanged.
            return TextUtils.isEmpty(statusOnline) ? "" : statusOnline;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUnitId() {
            return unitId;
        }

        public Object getUnitLinkId() {
            return unitLinkId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUpdHost() {
            return updHost;
        }

        public String getUpdName() {
            return updName;
        }

        public String getUpdTime() {
            return updTime;
        }

        public String getUpdUser() {
            return updUser;
        }

        /**
         * Reflects the byte read back from a Parcel, or false on a new instance.
         */
        public boolean isEmptyUnit() {
            return emptyUnit;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setBindImgStatus(String bindImgStatus) {
            this.bindImgStatus = bindImgStatus;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public void setChipId(String chipId) {
            this.chipId = chipId;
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

        public void setDataBody(String dataBody) {
            this.dataBody = dataBody;
        }

        public void setDataLength(String dataLength) {
            this.dataLength = dataLength;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceAssembly(String deviceAssembly) {
            this.deviceAssembly = deviceAssembly;
        }

        public void setDeviceHeight(String deviceHeight) {
            this.deviceHeight = deviceHeight;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceLocation(String deviceLocation) {
            this.deviceLocation = deviceLocation;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceOpsWarnPrombleVos(List<OpsWarnPromble> deviceOpsWarnPrombleVos) {
            this.deviceOpsWarnPrombleVos = deviceOpsWarnPrombleVos;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public void setDeviceVersionId(String deviceVersionId) {
            this.deviceVersionId = deviceVersionId;
        }

        public void setDeviceVersionName(String deviceVersionName) {
            this.deviceVersionName = deviceVersionName;
        }

        public void setEmptyUnit(boolean emptyUnit) {
            this.emptyUnit = emptyUnit;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setEquiptypeId(String equiptypeId) {
            this.equiptypeId = equiptypeId;
        }

        public void setEquiptypeName(String equiptypeName) {
            this.equiptypeName = equiptypeName;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setHexValue(String hexValue) {
            this.hexValue = hexValue;
        }

        public void setHkqName(String hkqName) {
            this.hkqName = hkqName;
        }

        public void setHkqType(String hkqType) {
            this.hkqType = hkqType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstructionId(String instructionId) {
            this.instructionId = instructionId;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public void setRemark3(Object remark3) {
            this.remark3 = remark3;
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

        public void setSendThroughPlatform(String sendThroughPlatform) {
            this.sendThroughPlatform = sendThroughPlatform;
        }

        public void setSlot(String slot) {
            this.slot = slot;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusOnline(String statusOnline) {
            this.statusOnline = statusOnline;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitLinkId(Object unitLinkId) {
            this.unitLinkId = unitLinkId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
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

        /**
         * One warning entry attached to a record. Its only constructor reads from a Parcel, so
         * instances come from OpsWarnPromble.CREATOR and are then changed through the setters.
         */
        public static class OpsWarnPromble implements Parcelable {

            private String id;
            private String deviceId;
            /**
             * A nullable Integer, so the parcel format puts a presence byte before it; the same
             * holds for handleStatus.
             */
            private Integer lineStatus;
            private String lineStatusStr;
            private String troubleName;
            private Integer handleStatus;
            private String handleStatusStr;
            private String crtTime;

            public OpsWarnPromble(Parcel in) {
                this.id = in.readString();
                this.deviceId = in.readString();
                // A 0 byte means null was written and no int follows; any other byte means an int
                // follows. For example, lineStatus 2 is stored as byte 1 then int 2, while null is
                // stored as byte 0 alone.
                if (in.readByte() == 0) {
                    this.lineStatus = null;
                } else {
                    this.lineStatus = in.readInt();
                }
                this.lineStatusStr = in.readString();
                this.troubleName = in.readString();
                // Uses the same presence-byte scheme as lineStatus. It is read after lineStatusStr
                // and troubleName to match the write order.
                if (in.readByte() == 0) {
                    this.handleStatus = null;
                } else {
                    this.handleStatus = in.readInt();
                }
                this.handleStatusStr = in.readString();
                this.crtTime = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.deviceId);
                // Writing the marker before the int keeps null distinct from 0, which a plain
                // writeInt could not do. The constructor relies on this byte to know whether to
                // read an int.
                if (this.lineStatus == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.lineStatus);
                }
                dest.writeString(this.lineStatusStr);
                dest.writeString(this.troubleName);
                if (this.handleStatus == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.handleStatus);
                }
                dest.writeString(this.handleStatusStr);
                dest.writeString(this.crtTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this public static CREATOR to rebuild entries inside a typed list.
             * createFromParcel passes the work to the Parcel constructor.
             */
            public static final Creator<OpsWarnPromble> CREATOR = new Creator<OpsWarnPromble>() {
                @Override
                public OpsWarnPromble createFromParcel(Parcel in) {
                    return new OpsWarnPromble(in);
                }

                @Override
                public OpsWarnPromble[] newArray(int size) {
                    // Only allocates an array of nulls of the given size; createFromParcel fills
                    // in the elements.
                    return new OpsWarnPromble[size];
                }
            };

            public String getCrtTime() {
                return crtTime;
            }

            public String getDeviceId() {
                return deviceId;
            }

            /**
             * Returns null when no status was set or when the parcel held the 0 marker.
             */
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

            public String getLineStatusStr() {
                return lineStatusStr;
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

        /**
         * VoiceListBean's createTypedArrayList uses this to rebuild each row.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }

    /**
     * Android uses this to rebuild a VoiceListBean from a Parcel. It must stay public, static and
     * named CREATOR for Android to find it.
     */
    public static final Creator<VoiceListBean> CREATOR = new Creator<VoiceListBean>() {
        @Override
        public VoiceListBean createFromParcel(Parcel source) {
            return new VoiceListBean(source);
        }

        @Override
        public VoiceListBean[] newArray(int size) {
            return new VoiceListBean[size];
        }
    };
}
