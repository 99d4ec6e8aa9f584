/*
 * Stand-in for the host app's Ding module wire model (ding.data.idl), which no registry serves: a
 * Ding's next reminder time.
 */
package com.alibaba.android.ding.data.idl;

public class DingRemindTimeUpdateModel {
    public Long dingId;
    public Long nextRemindTime;
}
