/* Stand-in for the host's user kit (not rebuilt): an item of a member manager grid, and what a tap on it does. */
package com.alibaba.android.userkit.usermanager.model;

public class BaseUserManagerModel {

    public enum ClickType {
        UserItem, AddButton, DeptItem, DeleteButton
    }
}
