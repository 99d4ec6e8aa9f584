/*
 * Stand-in for the host app's user base module (userbase), which is not rebuilt: the contacts
 * service; here it turns a phone-contact search row ("name", "number") into a contact.
 */
package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;

import java.util.Map;

public class ContactInterface {

    private static final ContactInterface INSTANCE = new ContactInterface();

    public static ContactInterface getInstance() {
        return INSTANCE;
    }

    public LocalContactObject toLocalContactObject(Map<String, String> row) {
        LocalContactObject contact = new LocalContactObject();
        contact.name = row.get("name");
        contact.phoneNumber = row.get("number");
        return contact;
    }
}
