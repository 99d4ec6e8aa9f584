/*
 * Stand-in for the host app's user base module (userbase), which is not rebuilt: the contacts
 * service: user profiles, organisations and staff uids from the contact server, and a phone-contact search row ("name",
 * "number") turned into a contact; whether the signed-in user is restricted.
 */
package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;

import imserver.ContactServer;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;

import java.util.Map;

public class ContactInterface {

    private static final ContactInterface INSTANCE = new ContactInterface();

    public static ContactInterface getInstance() {
        return INSTANCE;
    }

    /** The profiles of the users, from the contact server; an empty request is an error. */
    public void fetchUserProfiles(List<Long> uids, ApiEventListener<List<UserProfileObject>> listener) {
        if (uids == null || uids.isEmpty()) {
            listener.onException("400", "no uid");
            return;
        }
        listener.onDataReceived(ContactServer.profiles(uids));
    }

    /** The organisation (its id) when the contact server knows it, else null. */
    public Long getOrgObject(Long orgId) {
        return orgId != null && ContactServer.hasOrg(orgId) ? orgId : null;
    }

    /** The uids of the corp's staff with these user ids; those not found are left out. */
    public void queryUidsByUserIds(String corpId, List<String> userIds, ApiEventListener<List<Long>> listener) {
        listener.onDataReceived(ContactServer.uids(corpId, userIds));
    }

    /** The organisations' configuration changed (the contacts module reads it again when it shows an organisation). */
    public void onOrgConfigChanged() {
        android.util.Log.i("ContactInterface", "org config changed");
    }

    public LocalContactObject toLocalContactObject(Map<String, String> row) {
        LocalContactObject contact = new LocalContactObject();
        contact.name = row.get("name");
        contact.phoneNumber = row.get("number");
        return contact;
    }

    /** Whether the signed-in user is restricted (setting host.restrictedUser). */
    public boolean isRestrictedUser(android.content.Context context) {
        return Boolean.parseBoolean(hoststandin.HostSettings.get("restrictedUser"));
    }
}
