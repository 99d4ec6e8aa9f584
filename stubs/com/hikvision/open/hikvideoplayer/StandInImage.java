package com.hikvision.open.hikvideoplayer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Part of the Hikvision stand-ins (see HikVideoPlayerFactory): the picture that a snapshot writes,
 * one solid frame, since no camera sends one.
 */
public final class StandInImage {

    private StandInImage() {
    }

    public static boolean write(String path) {
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return false;
        }
    }
}
