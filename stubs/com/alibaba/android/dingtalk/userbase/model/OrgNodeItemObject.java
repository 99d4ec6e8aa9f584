/*
 * Stand-in for the host app's user base models (userbase.model), which are not rebuilt: a node of
 * an organisation's tree; a department node carries its department.
 */
package com.alibaba.android.dingtalk.userbase.model;

public class OrgNodeItemObject {
    public OrgDeptObject deptObject;
}
