/*
 * Stand-in for the host app's sync library (com.alibaba.android.sync), which no registry serves:
 * the extra data of a sync rebase.
 */
package com.alibaba.android.sync;

public class SyncDataExtend {
}
