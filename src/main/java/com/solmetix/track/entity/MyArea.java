/*
 * A tree node: each node carries key, value, title, parentId and nodeClazz strings, a child list
 * of the same type, an AttributesBean, a selection flag and two pinyin strings. Parcelling
 * recurses through the tree. writeTypedList calls writeToParcel on each child, and the Parcel
 * constructor rebuilds the children through MyArea.CREATOR, so a whole subtree is copied in one
 * call. AttributesBean is written and read as a separate Parcelable, and its isBuilding flag is
 * bound to a Gson JSON key.
 */
package com.solmetix.track.entity;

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
    private AttributesBean attributes;
    private boolean isSelected;
    /**
     * Both pinyin fields start as "" rather than null, and their getters also turn null or "" into
     * "", so callers never receive null from them.
     */
    private String PinYin = "";
    private String FirstPinYin = "";
    public String getFirstPinYin() {
        if (TextUtils.isEmpty(FirstPinYin)) {
            return "";
        }
        return FirstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        FirstPinYin = firstPinYin;
    }

    public String getPinYin() {
        if (TextUtils.isEmpty(PinYin)) {
            return "";
        }
        return PinYin;
    }

    public void setPinYin(String pinYin) {
        PinYin = pinYin;
    }
    /**
     * Child nodes of this node; null until set or parcelled in, and a null list stays null after a
     * Parcel round trip.
     */
    private List<MyArea> children;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeClazz);
        dest.writeString(this.key);
        dest.writeString(this.parentId);
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeTypedList(this.children);
        // writeParcelable records the object's class name before its data, and a null attributes
        // value is written as null and read back as null.
        dest.writeParcelable(this.attributes, flags);
        // Parcel has no boolean writer here, so the flag travels as byte 1 or 0 and is read back
        // as true for any nonzero byte.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.PinYin);
        dest.writeString(this.FirstPinYin);
    }

    public MyArea() {
    }

    public MyArea(Parcel in) {
        this.nodeClazz = in.readString();
        this.key = in.readString();
        this.parentId = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        this.children = in.createTypedArrayList(MyArea.CREATOR);
        // The class loader is used to resolve the class name that writeParcelable stored.
        this.attributes = in.readParcelable(AttributesBean.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.PinYin = in.readString();
        this.FirstPinYin = in.readString();
    }

    public static final Parcelable.Creator<MyArea> CREATOR = new Parcelable.Creator<MyArea>() {
        @Override
        public MyArea createFromParcel(Parcel source) {
            return new MyArea(source);
        }

        @Override
        public MyArea[] newArray(int size) {
            return new MyArea[size];
        }
    };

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

    public void setKey(String key) {
        this.key = key;
    }

    public void setNodeClazz(String nodeClazz) {
        this.nodeClazz = nodeClazz;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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
     * Extra data for each node: floor, segment name and id, and whether the node is a building. It
     * is parcelled in the order segmentId, floor, segmentName, isBuilding, which differs from the
     * declaration order. The only constructor declared takes a Parcel.
     */
    public static class AttributesBean implements Parcelable {

        private String floor;

        private String segmentName;

        /**
         * Pins the Gson JSON key to isBuilding, so renaming the field would not change the key
         * read or written.
         */
        @SerializedName(value = "isBuilding")
        private boolean isBuilding;

        public void setBuilding(boolean building) {
            isBuilding = building;
        }

        public boolean isBuilding() {
            return isBuilding;
        }
        public String getSegmentId() {
            return segmentId;
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }


        /**
         * Declared after its accessors, but it is the first value written to and read from the
         * Parcel.
         */
        private String segmentId;

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.segmentId);
            dest.writeString(this.floor);
            dest.writeString(this.segmentName);
            dest.writeByte(isBuilding ? (byte) 1 : (byte) 0);
        }

        public AttributesBean(Parcel in) {
            this.segmentId = in.readString();
            this.floor = in.readString();
            this.segmentName = in.readString();
            this.isBuilding = in.readByte() != 0;
        }

        public static final Parcelable.Creator<AttributesBean> CREATOR = new Parcelable.Creator<AttributesBean>() {
            @Override
            public AttributesBean createFromParcel(Parcel source) {
                return new AttributesBean(source);
            }

            @Override
            public AttributesBean[] newArray(int size) {
                return new AttributesBean[size];
            }
        };
    }
}
