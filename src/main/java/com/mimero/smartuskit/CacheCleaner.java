/*
 * Deletes files ending in .so, .bc or .o anywhere under the app's data directory, but only when
 * the version stored in PreferenceStore is below cacheVersion, and only on API 24 or later, where
 * Context.getDataDir exists.
 */
package com.mimero.smartuskit;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class CacheCleaner {
    private static int cacheVersion = 5;

    public static void clearStaleCache(Context context) {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        int lastVersion = prefs.getInt("Mimero_Version_Code", 0);
        // Storing 5 before the comparison means a stored 0 (the default) or 4 triggers one sweep,
        // after which the stored 5 makes later calls return early.
        prefs.putInt("Mimero_Version_Code", cacheVersion);
        if (lastVersion >= cacheVersion)
            return;

        File dataDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            dataDir = context.getDataDir();
        if (dataDir != null && dataDir.exists())
            deleteStaleFiles(dataDir);
    }

    private static void deleteStaleFiles(File dir) {
        if (!dir.exists())
            return;

        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteStaleFiles(files[i]);
            }
        }

        if (dir.getName().endsWith(".so") || dir.getName().endsWith(".bc") || dir.getName().endsWith(".o")) {
            dir.delete();
        }
    }
}
