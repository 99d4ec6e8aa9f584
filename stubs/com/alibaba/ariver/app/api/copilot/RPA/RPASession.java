/*
 * Stand-in for the host's ariver mini-app engine (an RPA session of its copilot), which is not
 * rebuilt: the session's log, kept as "level: message" lines.
 */
package com.alibaba.ariver.app.api.copilot.RPA;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RPASession {
    public final List<String> lines = new CopyOnWriteArrayList<>();

    private void add(String level, String msg) {
        lines.add(level + ": " + msg);
        Log.i("RPASession", level + ": " + msg);
    }

    public void info(String msg) {
        add("info", msg);
    }

    public void error(String msg) {
        add("error", msg);
    }

    public void log(String msg) {
        add("log", msg);
    }
}
