/*
 * Holds one region's identifiers, names, hierarchy fields, two int flags, a selection flag, nested
 * attributes and two pinyin strings. It can be flattened into an Android Parcel and rebuilt from
 * it. writeToParcel and the Parcel constructor walk the same eleven fields in the same order, and
 * CREATOR calls that constructor when the platform unpacks the object.
 */
package com.solmetix.cleanproduction.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AreaLevel implements Parcelable {
    private String regionNum;
    private String regionName;
    private String parentId;
    private String level;
    private String block;
    /**
     * These start as empty strings but the setters accept null; their getters turn null or empty
     * into "", so they never return null.
     */
    private String PinYin = "";
    private String FirstPinYin = "";
    private int isTrack;
    private int isRoad;
    private boolean isSelected;
    private MyArea.AttributesBean attributes;

    public AreaLevel() {
    }

    public String getFirstPinYin() {
        return TextUtils.isEmpty(FirstPinYin) ? "" : FirstPinYin;
    }

    public String getPinYin() {
        return TextUtils.isEmpty(PinYin) ? "" : PinYin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match AreaLevel(Parcel) field for field, because moving or adding
        // one write shifts every later read onto the wrong value.
        parcel.writeString(regionNum);
        parcel.writeString(regionName);
        parcel.writeString(parentId);
        parcel.writeString(level);
        parcel.writeString(block);
        parcel.writeInt(isTrack);
        parcel.writeInt(isRoad);
        // Written as 1 or 0, and the reader takes any nonzero byte as true.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeParcelable(attributes, i);
        parcel.writeString(PinYin);
        parcel.writeString(FirstPinYin);
    }

    public AreaLevel(String regionNum) {
        this.regionNum = regionNum;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * Reads in exactly the writeToParcel order: five strings, two ints, the selection byte,
     * attributes, then the two pinyin strings.
     */
    public AreaLevel(Parcel parcel) {
        regionNum = parcel.readString();
        regionName = parcel.readString();
        parentId = parcel.readString();
        level = parcel.readString();
        block = parcel.readString();
        isTrack = parcel.readInt();
        isRoad = parcel.readInt();
        isSelected = parcel.readByte() != 0;
        // The loader of MyArea.AttributesBean lets the parcel find that class when it recreates
        // the nested object.
        attributes = parcel.readParcelable(MyArea.AttributesBean.class.getClassLoader());
        PinYin = parcel.readString();
        FirstPinYin = parcel.readString();
    }

    /**
     * createFromParcel rebuilds one object, and newArray allocates an empty array of the requested
     * length.
     */
    public static final Creator<AreaLevel> CREATOR = new Creator<AreaLevel>() {
        @Override
        public AreaLevel createFromParcel(Parcel parcel) {
            return new AreaLevel(parcel);
        }

        @Override
        public AreaLevel[] newArray(int i) {
            return new AreaLevel[i];
        }
    };

    public MyArea.AttributesBean getAttributes() {
        return attributes;
    }

    public String getBlock() {
        return block;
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

    public void setFirstPinYin(String firstPinYin) {
        FirstPinYin = firstPinYin;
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

    public void setPinYin(String pinYin) {
        PinYin = pinYin;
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
}
