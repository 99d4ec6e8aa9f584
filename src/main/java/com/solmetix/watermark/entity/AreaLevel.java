/*
 * Holds one entry of an area hierarchy and makes it Parcelable so it can be passed between Android
 * components. The entry has a number, name, parent number, level, block, selection flag, nested
 * MyArea attributes and pinyin strings. writeToParcel and the Parcel constructor handle the same
 * nine values in the same order, and CREATOR sends unparcelling through that constructor. The two
 * pinyin getters never return null.
 */
package com.solmetix.watermark.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AreaLevel implements Parcelable {
  private String regionNum;  //区域编号
  private String regionName; //区域层级名字
  private String parentId;   //父级编号
  private String level;  //层级
  private String block;
  private boolean isSelected;
  private MyArea.AttributesBean attributes;
  /**
   * Both pinyin fields start as "", but the setters or unparcelling can still store null, which is
   * why the getters check again.
   */
  private String PinYin = "";
  private String FirstPinYin = "";

  public String getFirstPinYin() {
    // TextUtils.isEmpty is true for both null and "", so a null stored by setFirstPinYin comes
    // back as "".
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
    dest.writeString(this.regionNum);
    dest.writeString(this.regionName);
    dest.writeString(this.parentId);
    dest.writeString(this.level);
    dest.writeString(this.block);
    // The flag is sent as one byte, 1 or 0, and the Parcel constructor treats any non-zero byte as
    // true.
    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.attributes, flags);
    dest.writeString(this.PinYin);
    dest.writeString(this.FirstPinYin);
  }

  public AreaLevel(String regionNum) {
    this.regionNum = regionNum;
  }

  public AreaLevel() {
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them. Adding or moving a field in
   * one method but not the other shifts every later read.
   */
  public AreaLevel(Parcel in) {
    this.regionNum = in.readString();
    this.regionName = in.readString();
    this.parentId = in.readString();
    this.level = in.readString();
    this.block = in.readString();
    this.isSelected = in.readByte() != 0;
    // The nested attributes are read with AttributesBean's class loader so that its CREATOR can be
    // found. A null written by writeParcelable comes back as null.
    this.attributes = in.readParcelable(MyArea.AttributesBean.class.getClassLoader());
    this.PinYin = in.readString();
    this.FirstPinYin = in.readString();
  }

  public static final Parcelable.Creator<AreaLevel> CREATOR = new Parcelable.Creator<AreaLevel>() {
    @Override
    public AreaLevel createFromParcel(Parcel source) {
      return new AreaLevel(source);
    }

    @Override
    public AreaLevel[] newArray(int size) {
      return new AreaLevel[size];
    }
  };

  public MyArea.AttributesBean getAttributes() {
    return attributes;
  }

  public String getBlock() {
    return block;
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
