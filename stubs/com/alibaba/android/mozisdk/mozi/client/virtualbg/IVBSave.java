/*
 * Stand-in for the host app's conference SDK (mozisdk.mozi.client.virtualbg): where the virtual
 * background that the user applies is kept, and read back at the next meeting.
 */
package com.alibaba.android.mozisdk.mozi.client.virtualbg;

public interface IVBSave {
    void saveSelectedVirtualBg(String name);

    String getSavedSelectedVirtualBg();
}
