/*
 * Stand-in for the host app's conference SDK (mozisdk), which is not rebuilt: a conference session,
 * its id, the organisation that holds it, its state and its members; its information, type, business
 * type (the meeting sets it; listeners are told) and this device's member; its control API and
 * local extensions; the members in the room (by their RTC session), and the commands that the room
 * sends, handed to the receivers of their type.
 */
package com.alibaba.android.mozisdk.conf;

import com.alibaba.android.mozisdk.conf.service.ControlService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class IConfSession {
    public final String sessionId;
    public final String orgId;
    public final SessionMembers sessionMembers = new SessionMembers();

    public enum ConfState { IDLE, CALLING, ACTIVE, ENDED }

    /** Where the session is: the host sets it as the meeting goes on. */
    public volatile ConfState state = ConfState.IDLE;

    public IConfSession(String sessionId, String orgId) {
        this.sessionId = sessionId;
        this.orgId = orgId;
    }

    public SessionMembers getSessionMembers() {
        return sessionMembers;
    }

    public interface ConfChangeListener {
        void onBizTypeChange(String oldBizType, String newBizType);

        void onLockStatusChange(ConfInfo.LockStatus oldLockStatus, ConfInfo.LockStatus newLockStatus);
    }

    private final List<ConfChangeListener> confChangeListeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> localExtension = Collections.synchronizedMap(new HashMap<String, String>());
    private final ControlService controlService = new ControlService();
    private volatile String bizType;
    public volatile ConfInfo confInfo;
    public volatile String confType;
    public final ConfMember self = new ConfMember();

    public void addConfChangeListener(ConfChangeListener listener) {
        confChangeListeners.add(listener);
    }

    public ConfInfo getConfInfo() {
        return confInfo;
    }

    public String getConfType() {
        return confType;
    }

    public ConfMember getSelf() {
        return self;
    }

    public Map<String, String> getLocalExtension() {
        return localExtension;
    }

    public <T> T getAPI(Class<T> type) {
        if (type == ControlService.class) {
            return type.cast(controlService);
        }
        throw new IllegalArgumentException("no conference API " + type.getName());
    }

    /** The meeting's side: its business type changes. */
    public void setBizType(String newBizType) {
        String oldBizType = bizType;
        bizType = newBizType;
        for (ConfChangeListener listener : confChangeListeners) {
            listener.onBizTypeChange(oldBizType, newBizType);
        }
    }

    /** The members in the room as the client knows them. */
    public final List<ConfMember> members = new CopyOnWriteArrayList<>();
    private final List<unnamed.CommandReceiver> commandReceivers = new CopyOnWriteArrayList<>();

    public ConfMember getMember(java.util.function.Predicate<ConfMember> filter) {
        for (ConfMember member : members) {
            if (filter.test(member)) {
                return member;
            }
        }
        return null;
    }

    public void registerCommandReceiver(unnamed.CommandReceiver receiver) {
        commandReceivers.add(receiver);
    }

    public void unregisterCommandReceiver(unnamed.CommandReceiver receiver) {
        commandReceivers.remove(receiver);
    }

    /** The room sends a command. */
    public void receiveCommand(ConfCommand command) {
        for (unnamed.CommandReceiver receiver : commandReceivers) {
            if (receiver.type == command.type) {
                receiver.onReceive(this, command);
            }
        }
    }
}
