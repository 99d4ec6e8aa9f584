/*
 * Stand-in for the host app's contact utilities (user.contact.utils), which are not rebuilt:
 * whether department phone numbers may be shown, the host's switch
 * (`host.config.contact.show_dept_phone`, on unless set otherwise).
 */
package com.alibaba.android.user.contact.utils;

import hoststandin.HostSettings;

public class UserUtils {
    public static boolean canShowDeptPhone() {
        return !"false".equals(HostSettings.get("host.config.contact.show_dept_phone"));
    }
}
