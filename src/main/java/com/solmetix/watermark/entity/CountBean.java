/*
 * Parcelable pair of batch counters, a total and the number of batches finished, written and read
 * as two ints in the same order.
 */
package com.solmetix.watermark.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CountBean implements Parcelable {
  private int totalCount;//耗时 总批次
  private int currentCount;//当前结束批次

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.totalCount);
    dest.writeInt(this.currentCount);
  }

  public CountBean() {
  }

  /**
   * Reads totalCount and then currentCount, the same order writeToParcel uses. Swapping either
   * side would swap the two values on arrival.
   */
  public CountBean(Parcel in) {
    this.totalCount = in.readInt();
    this.currentCount = in.readInt();
  }

  public static final Parcelable.Creator<CountBean> CREATOR = new Parcelable.Creator<CountBean>() {
    @Override
    public CountBean createFromParcel(Parcel source) {
      return new CountBean(source);
    }

    @Override
    public CountBean[] newArray(int size) {
      return new CountBean[size];
    }
  };

  public int getCurrentCount() {
    return currentCount;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public void setCurrentCount(int currentCount) {
    this.currentCount = currentCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }
}
