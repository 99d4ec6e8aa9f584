/*
 * Describes one node, linked to its parent by parentId. Each node has a key and value, a title, a
 * node class, level and block text, a selection flag, nested attributes and two pinyin strings.
 * The Gson annotations bind the first five fields to JSON names, and the rest use Gson's default
 * of the field name. Instances pass through an Android Parcel, where writeToParcel and the Parcel
 * constructor must keep the same order of eleven values.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 区域等级
 */
public class HKAreaLevel implements Parcelable {

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("title")
    private String title;
    @SerializedName("nodeClazz")
    private String nodeClazz;
    private String level;
    private String block;
    /**
     * Has no annotation, so Gson binds it under the name isSelected; it travels through the Parcel
     * as one byte.
     */
    private boolean isSelected;
    private MyArea.AttributesBean attributes;
    /**
     * Starts as an empty string; a setter can still store null, which the getter hides.
     */
    private String PinYin = "";
    private String FirstPinYin = "";

    public HKAreaLevel() {
    }



    public String getFirstPinYin() {
        // TextUtils.isEmpty is true for both null and an empty string, so this getter never
        // returns null, even after setFirstPinYin(null).
        if (TextUtils.isEmpty(FirstPinYin)) return "";
        return FirstPinYin;
    }

    public String getPinYin() {
        if (TextUtils.isEmpty(PinYin)) return "";
        return PinYin;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.parentId);
        dest.writeString(this.title);
        dest.writeString(this.nodeClazz);
        dest.writeString(this.level);
        dest.writeString(this.block);
        // true is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // The nested attributes are written with the same flags; reading them back needs the class
        // loader of MyArea.AttributesBean, which the Parcel constructor supplies.
        dest.writeParcelable(this.attributes, flags);
        dest.writeString(this.PinYin);
        dest.writeString(this.FirstPinYin);
    }

    /**
     * Sets only value; every other field keeps its default, including the empty pinyin strings.
     */
    public HKAreaLevel(String value) {
        this.value = value;
    }


    public HKAreaLevel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.parentId = in.readString();
        this.title = in.readString();
        this.nodeClazz = in.readString();
        this.level = in.readString();
        this.block = in.readString();
        this.isSelected = in.readByte() != 0;
        this.attributes = in.readParcelable(MyArea.AttributesBean.class.getClassLoader());
        this.PinYin = in.readString();
        this.FirstPinYin = in.readString();
    }

    public static final Creator<HKAreaLevel> CREATOR = new Creator<HKAreaLevel>() {
        @Override
        public HKAreaLevel createFromParcel(Parcel source) {
            return new HKAreaLevel(source);
        }

        @Override
        public HKAreaLevel[] newArray(int size) {
            return new HKAreaLevel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public MyArea.AttributesBean getAttributes() {
        return attributes;
    }

    public String getBlock() {
        return block;
    }

    public String getKey() {
        return key;
    }

    public String getLevel() {
        return level;
    }

    public String getNodeClazz() {
        return nodeClazz;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNodeClazz(String nodeClazz) {
        this.nodeClazz = nodeClazz;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPinYin(String pinYin) {
        PinYin = pinYin;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
