/*
 * Stand-in for the host app's user base module (userbase), which is not rebuilt: a contact of the
 * phone's address book.
 */
package com.alibaba.android.dingtalk.userbase.model;

public class LocalContactObject {
    public String name;
    public String phoneNumber;
    /** The app user with this phone number, or 0. */
    public long uid;
}
