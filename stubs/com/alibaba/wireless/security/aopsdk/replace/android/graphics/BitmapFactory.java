/*
 * Stand-in for the host app's security AOP wrapper of android.graphics.BitmapFactory, which no
 * registry serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.graphics;

import android.graphics.Bitmap;

public final class BitmapFactory {

    private BitmapFactory() {
    }

    public static Bitmap decodeFile(String pathName) {
        return android.graphics.BitmapFactory.decodeFile(pathName);
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return android.graphics.BitmapFactory.decodeByteArray(data, offset, length);
    }

    public static Bitmap decodeFile(String pathName, android.graphics.BitmapFactory.Options options) {
        return android.graphics.BitmapFactory.decodeFile(pathName, options);
    }

    public static Bitmap decodeStream(java.io.InputStream stream) {
        return android.graphics.BitmapFactory.decodeStream(stream);
    }
}
