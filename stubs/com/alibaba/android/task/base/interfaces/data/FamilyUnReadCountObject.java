/*
 * Stand-in for the host app's task module (task.base.interfaces.data), which no registry serves:
 * the family (teaching) unread badge.
 */
package com.alibaba.android.task.base.interfaces.data;

public class FamilyUnReadCountObject {
    public boolean mShow;
    public int count;
}
