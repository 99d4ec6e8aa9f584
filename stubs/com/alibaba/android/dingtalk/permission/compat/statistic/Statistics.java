/*
 * Stand-in for the host app's permission library (com.alibaba.android.dingtalk.permission), which no
 * registry serves: its tracking of permission requests, kept as "screen permissions type" lines.
 */
package com.alibaba.android.dingtalk.permission.compat.statistic;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Statistics {
    public enum Type {
        showRation, requestPermissions, grant, onNeverAsk, onDenied
    }

    public static final List<String> tracked = new CopyOnWriteArrayList<>();

    private Statistics() {
    }

    private static void track(Object screen, String[] permissions, Type type) {
        String line = (screen == null ? "none" : screen.getClass().getSimpleName()) + " " + Arrays.toString(permissions) + " " + type;
        tracked.add(line);
        Log.i("PermissionStatistics", line);
    }

    public static void trackFragment(Fragment fragment, String[] permissions, Type type) {
        track(fragment, permissions, type);
    }

    public static void trackActivity(Activity activity, String[] permissions, Type type) {
        track(activity, permissions, type);
    }
}
