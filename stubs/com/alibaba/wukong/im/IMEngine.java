/*
 * Stand-in for the host app's IM SDK engine (com.alibaba.wukong.im), which no registry serves:
 * started once with the app's context, it lends its services (its database manager, its conversations) by type.
 */
package com.alibaba.wukong.im;

import android.content.Context;

import com.alibaba.bee.DBManager;

public final class IMEngine {
    private static volatile Context context;

    private IMEngine() {
    }

    public static void launch(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static <T> T getIMService(Class<T> type) {
        if (context == null) {
            throw new IllegalStateException("IM engine not launched");
        }
        if (type == DBManager.class) {
            return type.cast(DBManager.getInstance());
        }
        if (type == ConversationService.class) {
            return type.cast(ConversationService.getInstance());
        }
        throw new IllegalArgumentException("no IM service " + type.getName());
    }
}
