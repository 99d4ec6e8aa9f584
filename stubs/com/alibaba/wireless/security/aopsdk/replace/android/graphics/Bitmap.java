/*
 * Stand-in for the host app's security AOP wrapper of android.graphics.Bitmap, which no registry
 * serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.graphics;

public final class Bitmap {

    private Bitmap() {
    }

    public static android.graphics.Bitmap createBitmap(android.graphics.Bitmap source) {
        return android.graphics.Bitmap.createBitmap(source);
    }

    public static android.graphics.Bitmap createBitmap(int width, int height, android.graphics.Bitmap.Config config) {
        return android.graphics.Bitmap.createBitmap(width, height, config);
    }

    public static android.graphics.Bitmap createBitmap(android.graphics.Bitmap source, int x, int y, int width, int height,
                                                       android.graphics.Matrix matrix, boolean filter) {
        return android.graphics.Bitmap.createBitmap(source, x, y, width, height, matrix, filter);
    }
}
