/*
 * Holds one area record (codes, names, parent link, device type, flags and pinyin sort keys) and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair: each handles the same twelve values in the same order, so a field added to one must
 * go at the same position in the other. Getters return fields as stored, with two exceptions: the
 * pinyin getters turn null or empty into "", and getDeviceTypeName maps the device type code to a
 * display label.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AreaLevel implements Parcelable {
    private String regionNum;
    private String regionName;
    private String parentId;
    private String fieldDeviceType;
    private String level;
    private String block;
    private int isTrack;
    private int isRoad;
    private boolean isSelected;
    private MyArea.AttributesBean attributes;
    private String PinYin="";//是该对象拼音
    private String FirstPinYin="";//该对象拼音的首字母
/**
 * Rebuilds an instance from a Parcel. A Parcel carries no field names, so reads must follow
 * writeToParcel's order exactly, or values shift into the wrong fields.
 */
public AreaLevel(Parcel in) {
        regionNum = in.readString();
        regionName = in.readString();
        parentId = in.readString();
        fieldDeviceType = in.readString();
        level = in.readString();
        block = in.readString();
        isTrack = in.readInt();
        isRoad = in.readInt();
        // The flag travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
        attributes = in.readParcelable(MyArea.AttributesBean.class.getClassLoader());

        // A null written by writeToParcel comes back as null here and replaces the "" default,
        // which is why the pinyin getters check for empty.
        PinYin = in.readString();
        FirstPinYin = in.readString();
    }

    public AreaLevel() {}

    /**
     * Android uses this to rebuild instances from parcels. AreaLevel_new also uses it to rebuild
     * its children list.
     */
    public static final Creator<AreaLevel> CREATOR = new Creator<AreaLevel>() {
        @Override
        public AreaLevel createFromParcel(Parcel in) {
            return new AreaLevel(in);
        }

        @Override
        public AreaLevel[] newArray(int size) {
            return new AreaLevel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public AreaLevel(String regionNum) {
        this.regionNum = regionNum;
    }

    public MyArea.AttributesBean getAttributes() {
        return attributes;
    }

    public String getBlock() {
        return block;
    }

    public String getFieldDeviceType() {
        return fieldDeviceType;
    }

    public int getIsRoad() {
        return isRoad;
    }

    public int getIsTrack() {
        return isTrack;
    }

    public String getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNum() {
        return regionNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttributes(MyArea.AttributesBean attributes) {
        this.attributes = attributes;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFieldDeviceType(String fieldDeviceType) {
        this.fieldDeviceType = fieldDeviceType;
    }

    public void setIsRoad(int isRoad) {
        this.isRoad = isRoad;
    }

    public void setIsTrack(int isTrack) {
        this.isTrack = isTrack;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionNum(String regionNum) {
        this.regionNum = regionNum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Codes "0" through "3" each map to a fixed label. Null, empty or any other code returns "--";
     * for example, "4" fails every equals check and falls to the last branch.
     */
    public String getDeviceTypeName(){
        if (TextUtils.isEmpty(fieldDeviceType))return "--";
        else if (fieldDeviceType.equals("0"))return "无巡检";
        else if (fieldDeviceType.equals("1"))return "一代";
        else if (fieldDeviceType.equals("2"))return "二代";
        else if (fieldDeviceType.equals("3"))return "混合";
        else return "--";
    }

    public void setPinYin(String pinYin) {
        PinYin = pinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        FirstPinYin = firstPinYin;
    }

    public String getFirstPinYin() {
        // Returns "" instead of null so callers that sort or compare by initial need no null
        // check.
        if (TextUtils.isEmpty(FirstPinYin))return "";
        return FirstPinYin;
    }

    public String getPinYin() {
        if (TextUtils.isEmpty(PinYin)) {
            return "";
        }
        return PinYin;
    }

    /**
     * The write order here must match the read order in the Parcel constructor; reordering either
     * side alone corrupts every later field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regionNum);
        dest.writeString(regionName);
        dest.writeString(parentId);
        dest.writeString(fieldDeviceType);
        dest.writeString(level);
        dest.writeString(block);
        dest.writeInt(isTrack);
        dest.writeInt(isRoad);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // attributes may be null. writeParcelable records the null and readParcelable then returns
        // null.
        dest.writeParcelable(attributes, flags);
        dest.writeString(PinYin);
        dest.writeString(FirstPinYin);
    }
}
