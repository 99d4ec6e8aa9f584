/*
 * Models a region as a tree node that Gson can fill from JSON and that Android can pass through a
 * Parcel together with its whole subtree. Parcelling recurses: writeTypedList writes each child
 * with its own writeToParcel, and the Parcel constructor rebuilds each one through CREATOR, so a
 * region with two children, each holding one child, travels as five nodes in one parcel. Besides
 * the tree links, each node carries display values such as pinyin strings, a level, a block, a
 * selection flag, an id and a key.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaLevel implements Parcelable {
    /**
     * Gson fills regionNum from a JSON key named regionNum or, if that is absent, value;
     * regionName is likewise taken from regionName or title, so two JSON shapes map onto the same
     * fields.
     */
    @SerializedName(alternate = "value", value = "regionNum")
    private String regionNum;
    @SerializedName(alternate = "title", value = "regionName")
    private String regionName;
    private String parentId;
    private String nodeClazz;
    private AttributesBean attributes;
    private List<AreaLevel> children;
    private String PinYin = "";
    private String FirstPinYin = "";

    /**
     * TextUtils.isEmpty is true for both null and "", so a null stored through setFirstPinYin or
     * restored from a Parcel is returned as an empty string; getPinYin applies the same rule.
     */
    public String getFirstPinYin() {
        if (TextUtils.isEmpty(FirstPinYin)) {
            return "";
        } else return FirstPinYin;
    }


    public String getPinYin() {
        if (TextUtils.isEmpty(PinYin)) {
            return "";
        }
        return PinYin;
    }


    /**
     * Writes thirteen values in a fixed order that the Parcel constructor reads back position by
     * position; attributes is written with its class name so it can be rebuilt, and isSelected is
     * stored as a byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regionNum);
        dest.writeString(regionName);
        dest.writeString(parentId);
        dest.writeTypedList(children);
        dest.writeParcelable(attributes, flags);
        dest.writeString(nodeClazz);
        dest.writeString(PinYin);
        dest.writeString(FirstPinYin);
        dest.writeString(level);
        dest.writeString(block);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(id);
        dest.writeString(key);
    }

    public AreaLevel(String regionNum) {
        this.regionNum = regionNum;
    }

    public AreaLevel() {
    }

    public AreaLevel(Parcel in) {
        regionNum = in.readString();
        regionName = in.readString();
        parentId = in.readString();
        // A null children list is written as an absent list and comes back null, not as an empty
        // list.
        children = in.createTypedArrayList(AreaLevel.CREATOR);
        // The class loader of AttributesBean is passed so the class named in the parcel can be
        // found; a null attributes value comes back as null.
        attributes = in.readParcelable(AttributesBean.class.getClassLoader());
        nodeClazz = in.readString();
        PinYin = in.readString();
        FirstPinYin = in.readString();
        level = in.readString();
        block = in.readString();
        isSelected = in.readByte() != 0;
        id = in.readString();
        key = in.readString();
    }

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
        return 0;
    }

    public String getRegionNum() {
        return regionNum;
    }

    public void setRegionNum(String regionNum) {
        this.regionNum = regionNum;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getNodeClazz() {
        return nodeClazz;
    }

    public void setNodeClazz(String nodeClazz) {
        this.nodeClazz = nodeClazz;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public List<AreaLevel> getChildren() {
        return children;
    }

    public void setChildren(List<AreaLevel> children) {
        this.children = children;
    }

    public void setPinYin(String PinYin) {
        this.PinYin = PinYin;
    }

    public void setFirstPinYin(String FirstPinYin) {
        this.FirstPinYin = FirstPinYin;
    }

    private String level;
    private String block;
    private boolean isSelected;

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLevel() {
        return level;
    }

    public String getBlock() {
        return block;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * id and key start as empty strings, but their setters and the Parcel constructor can still
     * store null, and their getters return it unchanged.
     */
    private String id = "";
    private String key = "";


    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
