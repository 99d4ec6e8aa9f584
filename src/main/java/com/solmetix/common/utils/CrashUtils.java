package com.solmetix.common.utils;

import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Keeps each crash as a file "crashLog&lt;time in ms&gt;.txt" in the crash folder (which
 * UploadLogUtils uploads at the next start), then lets the crash go on as before.
 */
public class CrashUtils {

    /** Installs the crash writer for the folder crashDir. */
    public static void init(String crashDir) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            write(new File(crashDir), thread, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    static File write(File dir, Thread thread, Throwable error) {
        File file = new File(dir, "crashLog" + System.currentTimeMillis() + ".txt");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            out.println("Thread: " + thread.getName());
            error.printStackTrace(out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
