/*
 * Stand-in for the host app's user module phone-contact page (user.contact.organization.localcontact),
 * which no registry serves: narrows the phone contacts that the page lists.
 */
package com.alibaba.android.user.contact.organization.localcontact;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;

import java.util.List;

public interface LocalContactDataFilter {
    List<LocalContactObject> filter(List<LocalContactObject> contacts);
}
