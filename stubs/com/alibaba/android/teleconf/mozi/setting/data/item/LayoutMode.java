/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: how the conference
 * page lays out the members' videos.
 */
package com.alibaba.android.teleconf.mozi.setting.data.item;

public enum LayoutMode {
    Speaker,
    FourGrid,
    NineGrid,
    Pip
}
