/*
 * Stand-in for the host app's IM SDK sync (com.alibaba.wukong.sync), which no registry serves: the
 * sync channels.
 */
package com.alibaba.wukong.sync;

public enum SyncType {
    SYNC_A
}
