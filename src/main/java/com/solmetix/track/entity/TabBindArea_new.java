/*
 * Pairs one AreaLevel_new, the area a tab is bound to, with a list of AreaLevel_new objects, and
 * lets Android pass them as a Parcel. writeToParcel puts the single object first and the list
 * second, and the Parcel constructor must read them in that order, using the AreaLevel_new class
 * loader and CREATOR.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TabBindArea_new implements Parcelable {

    public TabBindArea_new() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null tabTagArea is written as a marker and read back as null, which is the state the
        // list-only constructor leaves it in.
        dest.writeParcelable(this.tabTagArea, flags);
        dest.writeTypedList(this.tabListArea);
    }

    public TabBindArea_new(AreaLevel_new tabTagArea, List<AreaLevel_new> tabListArea) {
        this.tabTagArea = tabTagArea;
        this.tabListArea = tabListArea;
    }

    public TabBindArea_new(List<AreaLevel_new> tabListArea) {
        this.tabListArea = tabListArea;
    }

    public TabBindArea_new(Parcel in) {
        this.tabTagArea = in.readParcelable(AreaLevel_new.class.getClassLoader());
        // The list read back is always a fresh ArrayList, or null if null was written, even if
        // another List type was set before parceling.
        this.tabListArea = in.createTypedArrayList(AreaLevel_new.CREATOR);
    }

    public static final Creator<TabBindArea_new> CREATOR = new Creator<TabBindArea_new>() {
        @Override
        public TabBindArea_new createFromParcel(Parcel source) {
            return new TabBindArea_new(source);
        }

        @Override
        public TabBindArea_new[] newArray(int size) {
            return new TabBindArea_new[size];
        }
    };

    public List<AreaLevel_new> getTabListArea() {
        return tabListArea;
    }

    public AreaLevel_new getTabTagArea() {
        return tabTagArea;
    }

    public void setTabListArea(List<AreaLevel_new> tabListArea) {
        this.tabListArea = tabListArea;
    }

    public void setTabTagArea(AreaLevel_new tabTagArea) {
        this.tabTagArea = tabTagArea;
    }

    //当前标签所绑定的区域
    private AreaLevel_new tabTagArea;
    //选择区域到定岗阶段获取的自定岗对象
    private List<AreaLevel_new> tabListArea;

}
