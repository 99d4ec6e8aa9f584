/*
 * Request parameters carrying a level, a parentId, device and equipment type strings, a nullable
 * Integer isInspectEqu and three flag strings, and able to travel as a Parcel. Every String goes
 * through writeString/readString, while the nullable Integer is framed by a presence byte. Only
 * getDeviceType substitutes a value for null.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqAreaLevel implements Parcelable {

    private String level;
    private String parentId;
    private String deviceType;
    private String equipType;
    /**
     * An Integer rather than an int, so "not set" (null) stays distinct from 0.
     */
    private Integer isInspectEqu;
    /**
     * These flags are Strings here, whereas MyAttention keeps its isRoad as an int.
     */
    private String isRoad;
    private String isRoomType;
    private String isPigRoomType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.level);
        dest.writeString(this.parentId);
        dest.writeString(this.deviceType);
        dest.writeString(this.equipType);
        // Parcel cannot hold a null int, and unboxing null would throw, so a presence byte comes
        // first. For example, 5 is written as byte 1 then int 5, and null is written as byte 0
        // with no int after it.
        if (this.isInspectEqu == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isInspectEqu);
        }
        dest.writeString(this.isRoad);
        dest.writeString(this.isRoomType);
        dest.writeString(this.isPigRoomType);
    }

    public ReqAreaLevel() {
    }

    public ReqAreaLevel(Parcel in) {
        this.level = in.readString();
        this.parentId = in.readString();
        this.deviceType = in.readString();
        this.equipType = in.readString();
        // The presence byte decides whether an int follows. Reading an int without checking it
        // would consume the next string's data.
        if (in.readByte() == 0) {
            this.isInspectEqu = null;
        } else {
            this.isInspectEqu = in.readInt();
        }
        this.isRoad = in.readString();
        this.isRoomType = in.readString();
        this.isPigRoomType = in.readString();
    }

    public static final Parcelable.Creator<ReqAreaLevel> CREATOR = new Parcelable.Creator<ReqAreaLevel>() {
        @Override
        public ReqAreaLevel createFromParcel(Parcel source) {
            return new ReqAreaLevel(source);
        }

        @Override
        public ReqAreaLevel[] newArray(int size) {
            return new ReqAreaLevel[size];
        }
    };

    public String getDeviceType() {
        // Only null becomes ""; a stored "" is returned as is.
        return deviceType==null?"":deviceType;
    }

    public String getEquipType() {
        return equipType;
    }

    /**
     * Can return null, so a caller that unboxes the result to int would throw.
     */
    public Integer getIsInspectEqu() {
        return isInspectEqu;
    }

    public String getIsPigRoomType() {
        return isPigRoomType;
    }

    public String getIsRoad() {
        return isRoad;
    }

    public String getIsRoomType() {
        return isRoomType;
    }

    public String getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public void setIsInspectEqu(Integer isInspectEqu) {
        this.isInspectEqu = isInspectEqu;
    }

    public void setIsPigRoomType(String isPigRoomType) {
        this.isPigRoomType = isPigRoomType;
    }

    public void setIsRoad(String isRoad) {
        this.isRoad = isRoad;
    }

    public void setIsRoomType(String isRoomType) {
        this.isRoomType = isRoomType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
