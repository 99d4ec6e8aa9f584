/*
 * Pairs one AreaLevel, the tag area, with a list of AreaLevel entries, and makes the pair
 * Parcelable so it can be passed between Android components. writeToParcel writes the tag first
 * and then the list, and the Parcel constructor reads them back in that same order.
 */
package com.solmetix.cleanproduction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 标签区域
 */

public class TabBindArea implements Parcelable {
    private AreaLevel tabTagArea;
    private List<AreaLevel> tabListArea;

    public TabBindArea() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; if either side is reordered or gains a
     * field, the other must change in step, or the list data will be read from the wrong position.
     */
    public TabBindArea(Parcel in) {
        tabTagArea = in.readParcelable(AreaLevel.class.getClassLoader());
        // The list comes back as a new ArrayList built from AreaLevel.CREATOR, not as the instance
        // that was written.
        tabListArea = in.createTypedArrayList(AreaLevel.CREATOR);
    }

    public static final Creator<TabBindArea> CREATOR = new Creator<TabBindArea>() {
        @Override
        public TabBindArea createFromParcel(Parcel in) {
            return new TabBindArea(in);
        }

        @Override
        public TabBindArea[] newArray(int size) {
            return new TabBindArea[size];
        }
    };

    public TabBindArea(AreaLevel tabTagArea, List<AreaLevel> tabListArea) {
        this.tabTagArea = tabTagArea;
        this.tabListArea = tabListArea;
    }

    /**
     * Leaves tabTagArea null, so getTabTagArea returns null until setTabTagArea is called.
     */
    public TabBindArea(List<AreaLevel> tabListArea) {
        this.tabListArea = tabListArea;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tabTagArea, flags);
        dest.writeTypedList(tabListArea);
    }
}
