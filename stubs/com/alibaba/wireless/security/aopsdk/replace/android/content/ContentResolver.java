/*
 * Stand-in for the host app's security AOP wrapper of android.content.ContentResolver, which no
 * registry serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public final class ContentResolver {

    private ContentResolver() {
    }

    public static Uri insert(android.content.ContentResolver resolver, Uri uri, ContentValues values) {
        return resolver.insert(uri, values);
    }

    public static int update(android.content.ContentResolver resolver, Uri uri, ContentValues values,
                             String where, String[] selectionArgs) {
        return resolver.update(uri, values, where, selectionArgs);
    }

    public static int delete(android.content.ContentResolver resolver, Uri uri, String where, String[] selectionArgs) {
        return resolver.delete(uri, where, selectionArgs);
    }

    public static Cursor query(android.content.ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
