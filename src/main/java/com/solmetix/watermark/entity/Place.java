/*
 * Models one node of the tree of areas the user is responsible for, with key, value, title, parent
 * id, node class, child nodes and a flag filled from the JSON key "own". It is Parcelable: the
 * children are written recursively through writeTypedList and rebuilt through CREATOR, and the
 * flag is written last.
 */
package com.solmetix.watermark.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我负责的区域
 */
public class Place implements Parcelable {
  private String nodeClazz;
  private String parentId;
  private String key;
  private String value;
  private String title;

  /**
   * Gson fills this field from the key "own". When the key is absent, the field keeps its false
   * default.
   */
  @SerializedName("own")
  private boolean isCleaned = false;
  private List<Place> children;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.nodeClazz);
    dest.writeString(this.parentId);
    dest.writeString(this.key);
    dest.writeString(this.value);
    dest.writeString(this.title);
    dest.writeTypedList(this.children);
    // Writer and reader choose the format with the same SDK check: a native boolean from Android Q
    // on, otherwise the text "true" or "false". Both sides must keep the same condition, or the
    // reader would take the wrong kind of value from the parcel.
    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
      dest.writeBoolean(this.isCleaned);
    }else {
      dest.writeString(Boolean.toString(this.isCleaned));
    }

  }

  public Place() {
  }

  public Place(Parcel in) {
    this.nodeClazz = in.readString();
    this.parentId = in.readString();
    this.key = in.readString();
    this.value = in.readString();
    this.title = in.readString();
    this.children = in.createTypedArrayList(Place.CREATOR);
    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
      this.isCleaned = in.readBoolean();
    }else {
      // parseBoolean returns true only for "true" in any case, so a null string reads as false.
      this.isCleaned = Boolean.parseBoolean(in.readString());
    }

  }

  public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
    @Override
    public Place createFromParcel(Parcel source) {
      return new Place(source);
    }

    @Override
    public Place[] newArray(int size) {
      return new Place[size];
    }
  };

  public List<Place> getChildren() {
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

  public boolean isCleaned() {
    return isCleaned;
  }

  public void setChildren(List<Place> children) {
    this.children = children;
  }

  public void setCleaned(boolean cleaned) {
    isCleaned = cleaned;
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

  public void setTitle(String title) {
    this.title = title;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
