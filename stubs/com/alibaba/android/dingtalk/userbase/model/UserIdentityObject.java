/*
 * Stand-in for the host app's user base module (userbase), which is not rebuilt: who a picked
 * person is; a phone contact is known by its number, a user of the contacts by the nick of its
 * profile.
 */
package com.alibaba.android.dingtalk.userbase.model;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

public class UserIdentityObject {
    public String displayName;
    public String mobile;

    /**
     * Highlight marks in the contact's fields are not part of the identity.
     */
    public static UserIdentityObject getUserIdentityObject(LocalContactObject contact) {
        UserIdentityObject identity = new UserIdentityObject();
        identity.displayName = plain(contact.name);
        identity.mobile = plain(contact.phoneNumber);
        return identity;
    }

    public static List<UserIdentityObject> getUserIdentityObjectList(List<UserProfileObject> profiles) {
        List<UserIdentityObject> identities = new ArrayList<>();
        for (UserProfileObject profile : profiles) {
            UserIdentityObject identity = new UserIdentityObject();
            identity.displayName = profile.nick;
            identities.add(identity);
        }
        return identities;
    }

    private static String plain(String text) {
        return text == null ? null : Html.fromHtml(text).toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserIdentityObject && String.valueOf(mobile).equals(String.valueOf(((UserIdentityObject) o).mobile));
    }

    @Override
    public int hashCode() {
        return String.valueOf(mobile).hashCode();
    }
}
