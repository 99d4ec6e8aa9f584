/*
 * Models one node of an area tree: each MyArea holds identifying strings, a parent id, a list of
 * child MyArea nodes and an optional AttributesBean, and can be sent through an Android Parcel.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order and recurse into
 * children through the shared CREATOR, so a whole subtree travels as one parcel. The pinyin
 * getters turn a null or empty value into an empty string, and the isSelected flag travels with
 * the node.
 */
package com.solmetix.cleanproduction.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyArea implements Parcelable {
    private String nodeClazz;
    private String key;

    private String parentId;
    private String value;
    private String title;
    private List<MyArea> children;
    private AttributesBean attributes;
    private boolean isSelected;
    /**
     * Starts empty, but setPinYin and setFirstPinYin can store null; getPinYin and getFirstPinYin
     * still return "" then, because TextUtils.isEmpty treats null and empty alike.
     */
    private String PinYin = "";
    private String FirstPinYin = "";

    public MyArea() {
    }

    public String getFirstPinYin() {
        if (TextUtils.isEmpty(FirstPinYin)){
            return "";
        }else {
            return FirstPinYin;
        }
    }

    public String getPinYin() {
        if (TextUtils.isEmpty(PinYin)){
            return "";
        }else {
            return PinYin;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeClazz);
        dest.writeString(this.key);
        dest.writeString(this.parentId);
        dest.writeString(this.value);
        dest.writeString(this.title);
        // Writes each child through its own writeToParcel, so the full subtree is serialized; a
        // null list is written as a marker that createTypedArrayList reads back as null rather
        // than as an empty list.
        dest.writeTypedList(this.children);
        // writeParcelable stores the class name before the data, so the reading side needs a class
        // loader that can find AttributesBean, which the constructor passes in.
        dest.writeParcelable(this.attributes, flags);
        // A Parcel has no boolean slot here, so the flag is one byte, 1 or 0, and the reader
        // treats any nonzero byte as true.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeString(this.PinYin);
        dest.writeString(this.FirstPinYin);
    }

    public MyArea(Parcel parcel) {
        this.nodeClazz = parcel.readString();
        this.key = parcel.readString();
        this.parentId = parcel.readString();
        this.value = parcel.readString();
        this.title = parcel.readString();
        // Rebuilds the children with the same CREATOR, so each child is read by this constructor
        // in turn, down to any depth present in the parcel.
        this.children = parcel.createTypedArrayList(MyArea.CREATOR);
        this.attributes = parcel.readParcelable(AttributesBean.class.getClassLoader());
        this.isSelected = parcel.readByte() != 0;
        this.PinYin = parcel.readString();
        this.FirstPinYin = parcel.readString();
    }

    /**
     * Parcelable readers need this static CREATOR; it is also the creator used for the nested
     * children list above.
     */
    public static final Creator<MyArea> CREATOR = new Creator<MyArea>() {
        @Override
        public MyArea createFromParcel(Parcel source) {
            return new MyArea(source);
        }

        @Override
        public MyArea[] newArray(int size) {
            return new MyArea[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public List<MyArea> getChildren() {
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

    public void setChildren(List<MyArea> children) {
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
     * Has only a Parcel constructor and no no-arg constructor; its four fields are written and
     * read in the same order: segmentId, floor, segmentName, then isBuilding as one byte.
     */
    public static class AttributesBean implements Parcelable {
        public AttributesBean(Parcel in) {
            this.segmentId = in.readString();
            this.floor = in.readString();
            this.segmentName = in.readString();
            this.isBuilding = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.segmentId);
            dest.writeString(this.floor);
            dest.writeString(this.segmentName);
            dest.writeByte((byte) (this.isBuilding ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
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

        private String segmentId;
        private String floor;
        private String segmentName;
        /**
         * The Gson annotation fixes the JSON key to isBuilding, so renaming the field in Java does
         * not change the key Gson reads or writes.
         */
        @SerializedName("isBuilding")
        private boolean isBuilding;
    }
}
