/*
 * Models one node of the user's area tree: key, value, title, parent id, node class, child nodes,
 * optional building attributes, a selection flag and pinyin strings. The whole tree is Parcelable.
 * writeToParcel writes a node's strings, then its children through writeTypedList, which calls
 * each child's writeToParcel, so a parent carries its full subtree. The Parcel constructor reads
 * the values back in the same order and rebuilds the children through CREATOR. AttributesBean,
 * which AreaLevel also uses, is parcelled as a nested Parcelable, and a Gson annotation fixes its
 * JSON key.
 */
package com.solmetix.watermark.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的区域
 */
public class MyArea implements Parcelable {
  private String nodeClazz;
  private String key;
  private String parentId;
  private String value;
  private String title;
  /**
   * Child nodes of the same type. The list may be null when none were set or none were parcelled,
   * so code that walks the tree must check for null.
   */
  private List<MyArea> children;
  private AttributesBean attributes;
  private boolean isSelected;
  private String PinYin = "";
  private String FirstPinYin = "";

  /**
   * Returns "" for both null and empty, so sorting or indexing code always gets a non-null string.
   */
  public String getFirstPinYin() {
    if (TextUtils.isEmpty(FirstPinYin)) {
      return "";
    }
    return FirstPinYin;
  }

  public String getPinYin() {
    if (TextUtils.isEmpty(PinYin)) {
      return "";
    }
    return PinYin;
  }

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
    // writeTypedList writes a count followed by each child, and a null list is written as -1.
    // createTypedArrayList turns that -1 back into null, not an empty list.
    dest.writeTypedList(this.children);
    dest.writeParcelable(this.attributes, flags);
    // Here the selection byte comes after the attributes, while AreaLevel writes it before them,
    // so the two classes' parcel layouts cannot be swapped.
    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    dest.writeString(this.PinYin);
    dest.writeString(this.FirstPinYin);
  }

  public MyArea() {
  }

  /**
   * Each read must match writeToParcel field by field. Going through MyArea.CREATOR again rebuilds
   * nested children to any depth.
   */
  public MyArea(Parcel in) {
    this.nodeClazz = in.readString();
    this.key = in.readString();
    this.parentId = in.readString();
    this.value = in.readString();
    this.title = in.readString();
    this.children = in.createTypedArrayList(MyArea.CREATOR);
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
   * Segment id, floor, segment name and a building flag attached to a node. Its only declared
   * constructor takes a Parcel.
   */
  public static class AttributesBean implements Parcelable {
    private String segmentId;
    private String floor;
    private String segmentName;
    /**
     * Binds the JSON key "isBuilding" to this field explicitly, so the key stays fixed even though
     * the setter is named setBuilding.
     */
    @SerializedName("isBuilding")
    private boolean isBuilding;

    public boolean isBuilding() {
      return isBuilding;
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
      // The flag is written as one byte after the three strings, and the Parcel constructor reads
      // them back in that same order.
      dest.writeByte(this.isBuilding ? (byte) 1 : (byte) 0);
    }

    public AttributesBean(Parcel in) {
      this.segmentId = in.readString();
      this.floor = in.readString();
      this.segmentName = in.readString();
      this.isBuilding = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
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
