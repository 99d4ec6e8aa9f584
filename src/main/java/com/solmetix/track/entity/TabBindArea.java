/*
 * Pairs one AreaLevel, the area a tab is bound to, with a list of AreaLevel objects, and lets
 * Android pass the pair as a Parcel. The single object goes into the parcel first and the list
 * second, and the Parcel constructor reads them back in that same order.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TabBindArea implements Parcelable {

    public TabBindArea() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a null marker when tabTagArea is null. For example, a tab built
        // with the list-only constructor comes back from a parcel with tabTagArea still null.
        dest.writeParcelable(this.tabTagArea, flags);
        dest.writeTypedList(this.tabListArea);
    }

    public TabBindArea(AreaLevel tabTagArea, List<AreaLevel> tabListArea) {
        this.tabTagArea = tabTagArea;
        this.tabListArea = tabListArea;
    }

    public TabBindArea(List<AreaLevel> tabListArea) {
        this.tabListArea = tabListArea;
    }

    public TabBindArea(Parcel in) {
        this.tabTagArea = in.readParcelable(AreaLevel.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList, or returns null if a null list was written,
        // whatever List type was set before parceling.
        this.tabListArea = in.createTypedArrayList(AreaLevel.CREATOR);
    }

    public static final Creator<TabBindArea> CREATOR = new Creator<TabBindArea>() {
        @Override
        public TabBindArea createFromParcel(Parcel source) {
            return new TabBindArea(source);
        }

        @Override
        public TabBindArea[] newArray(int size) {
            return new TabBindArea[size];
        }
    };

    public List<AreaLevel> getTabListArea() {
        return tabListArea;
    }

    public AreaLevel getTabTagArea() {
        return tabTagArea;
    }

    public void setTabListArea(List<AreaLevel> tabListArea) {
        this.tabListArea = tabListArea;
    }

    public void setTabTagArea(AreaLevel tabTagArea) {
        this.tabTagArea = tabTagArea;
    }

    //当前标签所绑定的区域
    private AreaLevel tabTagArea;
    //选择区域到定岗阶段获取的自定岗对象
    private List<AreaLevel> tabListArea;

}
