/*
 * Stand-in for the host app's live module wire models (dingtalk.live.idl.models), which no
 * registry serves: the live tab's red-point count, as the sync pushes it.
 */
package com.alibaba.android.dingtalk.live.idl.models;

public class LiveDynamicMsgModel {
    public Integer redPointCount;
}
