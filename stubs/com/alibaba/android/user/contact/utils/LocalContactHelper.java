/*
 * Stand-in for the host app's user module (user.contact.utils), which no registry serves: copies
 * the phone's address book (the platform's contacts provider) into the local contact table.
 */
package com.alibaba.android.user.contact.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalContactDatabase;

public final class LocalContactHelper {
    private LocalContactHelper() {
    }

    public static void syncAll(Context context, long uid) {
        List<LocalContactObject> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                LocalContactObject contact = new LocalContactObject();
                contact.name = cursor.getString(0);
                contact.phoneNumber = cursor.getString(1);
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            // no permission for the address book: nothing to copy
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LocalContactDatabase.getInstance().getContactDao().replaceAll(contacts);
    }

    public static int countAll() {
        return LocalContactDatabase.getInstance().getContactDao().queryAll().size();
    }
}
