/*
 * Stand-in for the conference's live-stream service (the host's live manager and the streaming
 * server behind it, which is not rebuilt): one a session; it keeps the stream's state (idle,
 * living, paused), the stream's options, whether the user accepted the live agreement, and tells
 * the observers each change. A living stream has a watch link.
 */
package com.alibaba.android.teleconf.mozi.live;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LiveStatus;

public class LiveManager {

    private static final Map<IConfSession, LiveManager> MANAGERS = new WeakHashMap<>();

    public final IConfSession session;
    public final List<LiveStatusChangeObserver> observers = new CopyOnWriteArrayList<>();
    public volatile int status = LiveStatus.IDLE;
    public volatile boolean userAgreementChecked;
    public volatile boolean audioOnly;
    public volatile boolean recording;

    private LiveManager(IConfSession session) {
        this.session = session;
    }

    public static synchronized LiveManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        LiveManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new LiveManager(session);
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public void addLiveStatusObserver(LiveStatusChangeObserver observer) {
        observers.add(observer);
    }

    public void removeLiveStatusObserver(LiveStatusChangeObserver observer) {
        observers.remove(observer);
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        for (LiveStatusChangeObserver observer : observers) {
            observer.onLiveStatusChange(new LiveStatus(newStatus));
        }
    }

    public void startLive() {
        setStatus(LiveStatus.LIVING);
    }

    public void pauseLive() {
        if (status == LiveStatus.LIVING) {
            setStatus(LiveStatus.PAUSED);
        }
    }

    public boolean isIdle() {
        return status == LiveStatus.IDLE;
    }

    public boolean isLiving() {
        return status == LiveStatus.LIVING;
    }

    public boolean isPaused() {
        return status == LiveStatus.PAUSED;
    }

    public boolean isUserAgreementChecked() {
        return userAgreementChecked;
    }

    public void setUserAgreementChecked(boolean checked) {
        userAgreementChecked = checked;
    }

    public String getLiveLink() {
        return status == LiveStatus.IDLE ? null : "https://live.conf.example/" + session.sessionId;
    }
}
