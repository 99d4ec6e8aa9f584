/*
 * Stand-in for the host app's conference base (telebase), which is not rebuilt: the screen-share
 * state of this device's meeting, which the meeting sets as sharing starts and stops, and its
 * observers.
 */
package com.alibaba.dingtalk.telebase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.dingtalk.telebase.api.ScreenShareObserver;
import com.alibaba.dingtalk.telebase.api.ScreenShareState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TelConfInterface {
    private static final TelConfInterface INSTANCE = new TelConfInterface();
    private final List<ScreenShareObserver> observers = new CopyOnWriteArrayList<>();
    private volatile ScreenShareState state = ScreenShareState.NotSharing;

    public static TelConfInterface getInstance() {
        return INSTANCE;
    }

    public void addScreenShareObserver(ScreenShareObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void removeScreenShareObserver(ScreenShareObserver observer) {
        observers.remove(observer);
    }

    public ScreenShareState getScreenShareState() {
        return state;
    }

    /** The meeting's side: sharing starts or stops. */
    public void setScreenShareState(ScreenShareState newState) {
        state = newState;
        for (ScreenShareObserver observer : observers) {
            observer.onScreeShareStateChange(newState);
        }
    }

    /** A normal phone call to the number: the phone's dialer opens with it. */
    public void makeCall(Activity activity, String calleeName, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
