/*
 * Describes one node of an area tree that Gson fills from JSON, where each node can hold child
 * nodes of the same type plus an optional AttributesBean. It can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor go through the fields in
 * one fixed order and recurse into children through CREATOR, so a new field must be added at the
 * same position in both. The pinyin getters return an empty string in place of null or empty text,
 * and the selection flag is plain mutable state changed through setSelected.
 */
package com.solmetix.watermark.entity.affairs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffairsMyArea implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeClazz);
        dest.writeString(this.key);
        dest.writeString(this.parentId);
        dest.writeString(this.value);
        dest.writeString(this.title);
        // writeTypedList writes a count and then each child. A null list is written as a marker
        // that createTypedArrayList turns back into null, so both null and empty lists come back
        // as they were.
        dest.writeTypedList(this.children);
        // The attributes object is written with its class name so that readParcelable can find its
        // CREATOR. A null value comes back as null.
        dest.writeParcelable(this.attributes, flags);
        // The flag is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.PinYin);
        dest.writeString(this.FirstPinYin);
    }

    public AffairsMyArea(Parcel in) {
        this.nodeClazz = in.readString();
        this.key = in.readString();
        this.parentId = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        // Each child is rebuilt by this same constructor, so a tree of any depth is restored node
        // by node in the order it was written.
        this.children = in.createTypedArrayList(AffairsMyArea.CREATOR);
        // The AttributesBean class loader is passed so the class named in the parcel can be
        // resolved.
        this.attributes = in.readParcelable(AttributesBean.class.getClassLoader());
        // Any nonzero byte reads as selected, which matches the 1 that writeToParcel writes for
        // true.
        this.isSelected = in.readByte() != 0;
        this.PinYin = in.readString();
        this.FirstPinYin = in.readString();
    }

    public static final Creator<AffairsMyArea> CREATOR = new Creator<AffairsMyArea>() {
        @Override
        public AffairsMyArea createFromParcel(Parcel source) {
            return new AffairsMyArea(source);
        }

        @Override
        public AffairsMyArea[] newArray(int size) {
            return new AffairsMyArea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AffairsMyArea() {
    }

    public String getFirstPinYin() {
        // Returns "" for both null and empty text, so callers can compare or join the value
        // without a null check.
        return TextUtils.isEmpty(FirstPinYin) ? "" : FirstPinYin;
    }


    /**
     * Uses the same null-to-empty guard as getFirstPinYin.
     */
    public String getPinYin() {
        return TextUtils.isEmpty(PinYin) ? "" : PinYin;
    }

    @SerializedName("nodeClazz")
    private String nodeClazz;

    @SerializedName("key")
    private String key;

    /**
     * Gson fills parentId from the JSON key regionNum. Renaming the field keeps this mapping, but
     * changing the annotation breaks it.
     */
    @SerializedName("regionNum")
    private String parentId;

    @SerializedName("value")
    private String value;

    /**
     * title is read from the JSON key regionName.
     */
    @SerializedName("regionName")
    private String title;

    /**
     * Holds nodes of this same type, so the JSON can nest to any depth. It is null when the key is
     * absent.
     */
    @SerializedName("children")
    private List<AffairsMyArea> children;

    @SerializedName("attributes")
    private AttributesBean attributes;

    /**
     * 是否选中
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * Starts as "" when the no-arg constructor is used. setPinYin or the JSON can still replace it
     * with null, and the getter then maps that back to "".
     */
    @SerializedName("PinYin")
    private String PinYin = "";

    @SerializedName("FirstPinYin")
    private String FirstPinYin = "";

    public AttributesBean getAttributes() {
        return attributes;
    }

    public List<AffairsMyArea> getChildren() {
        return children;
    }

    public String getKey() {
        return key;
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

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public void setChildren(List<AffairsMyArea> children) {
        this.children = children;
    }

    public void setFirstPinYin(String firstPinYin) {
        FirstPinYin = firstPinYin;
    }

    public void setKey(String key) {
        this.key = key;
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


    /**
     * Holds extra per-node details in its own Parcelable, so the outer node can nest it with
     * writeParcelable and readParcelable.
     */
    public static class AttributesBean implements Parcelable {


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order segmentId, floor, segmentName, isBuilding must match the Parcel
            // constructor below, which reads the fields positionally.
            dest.writeString(this.segmentId);
            dest.writeString(this.floor);
            dest.writeString(this.segmentName);
            dest.writeByte(this.isBuilding ? (byte) 1 : (byte) 0);
        }

        public AttributesBean(Parcel in) {
            this.segmentId = in.readString();
            this.floor = in.readString();
            this.segmentName = in.readString();
            this.isBuilding = in.readByte() != 0;
        }

        public static final Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
            @Override
            public AttributesBean createFromParcel(Parcel source) {
                return new AttributesBean(source);
            }

            @Override
            public AttributesBean[] newArray(int size) {
                return new AttributesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @SerializedName("segmentId")
        private String segmentId;

        @SerializedName("floor")
        private String floor;

        @SerializedName("segmentName")
        private String segmentName;

        /**
         * This value crosses a parcel as a single byte: 1 for true, 0 for false.
         */
        @SerializedName("isBuilding")
        private boolean isBuilding;

        public String getFloor() {
            return floor;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public boolean isBuilding() {
            return isBuilding;
        }

        public void setBuilding(boolean building) {
            isBuilding = building;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }
    }
}
