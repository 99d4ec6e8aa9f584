/*
 * Stand-in for the host app's OA base models (oabase.models), which are not rebuilt: an
 * organisation as its micro-app menus list it.
 */
package com.alibaba.dingtalk.oabase.models;

public class OrgMicroAPPObject {
    public long orgId;
    public String orgName;
    public String orgLogo;

    public OrgMicroAPPObject(long orgId, String orgName, String orgLogo) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.orgLogo = orgLogo;
    }
}
