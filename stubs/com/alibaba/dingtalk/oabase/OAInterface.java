/*
 * Stand-in for the host app's OA module (oabase), which is not rebuilt: a corp's organisation, as
 * the contact server stand-in knows it.
 */
package com.alibaba.dingtalk.oabase;

import imserver.ContactServer;

public class OAInterface {

    private static final OAInterface INSTANCE = new OAInterface();

    public static OAInterface getInterfaceImpl() {
        return INSTANCE;
    }

    /** The corp's organisation (its id), or null when it has none. */
    public Long getOrgByCorpId(String corpId) {
        return ContactServer.orgId(corpId);
    }
}
