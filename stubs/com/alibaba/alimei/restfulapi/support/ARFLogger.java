/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: its
 * logger's level (1 errors only ... 5 everything), the one member that the tree calls.
 */
package com.alibaba.alimei.restfulapi.support;

public final class ARFLogger {
    private static volatile int level = 1;

    private ARFLogger() {
    }

    public static void setLoggerLevel(int newLevel) {
        level = newLevel;
    }
}
