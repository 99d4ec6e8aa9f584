/*
 * Stand-in for the host app's organisation contacts (user.contact.organization.orgcontact), which
 * are not rebuilt: told when a department's information has been fetched.
 */
package com.alibaba.android.user.contact.organization.orgcontact;

import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;

public interface IOrgInfoListener {
    void onDeptInfoFetched(OrgNodeItemObject nodeItem);
}
