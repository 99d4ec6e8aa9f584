/*
 * Stand-in for the host app's IM education plug-in (dingtalkim.plugin.impl.education.bean), which
 * no registry serves: the kinds of custom unread marks.
 */
package com.alibaba.android.dingtalkim.plugin.impl.education.bean;

public enum CustomUnreadTypeEnum {
    EduGuardian,
    EduTeacher
}
