/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: a meeting room's client with the remote streams that have come into the room, its
 * mixed MCU stream and its subscriber, whose audio goes through the SDK's audio subscriber
 * (unnamed.AudioSubscriber); observers are told of each stream that comes. It has no participants'
 * stream providers.
 */
package com.alibaba.android.mozisdk.mozi.client;

import com.alibaba.android.mozisdk.mozi.client.subscribe.McsSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AudioSubscriber;

public class McsClient implements McsClientInterface {
    private final String roomId;
    private final MoziRemoteStream mcuStream;
    private final McsSubscriber subscriber = new McsSubscriber();
    private final Map<String, MoziRemoteStream> streams = new ConcurrentHashMap<>();
    private final List<McsClientObserver> observers = new CopyOnWriteArrayList<>();
    public final AudioSubscriber audioSubscriber = new AudioSubscriber();

    public McsClient(String roomId) {
        this.roomId = roomId;
        this.mcuStream = new MoziRemoteStream(roomId + "-mcu");
        subscriber.audioSubscriber = audioSubscriber;
        audioSubscriber.attachClient(this);
    }

    /** A remote stream comes into the room. */
    public void addStream(MoziRemoteStream stream) {
        streams.put(stream.getStreamId(), stream);
        for (McsClientObserver observer : observers) {
            observer.onStreamAdded(stream);
        }
    }

    public List<MoziRemoteStream> getRemoteStreams() {
        return new ArrayList<>(streams.values());
    }

    public void addObserver(McsClientObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(McsClientObserver observer) {
        observers.remove(observer);
    }

    public RtcParticipant getParticipant(String participantId) {
        return null;
    }

    public String getRoomId() {
        return roomId;
    }

    public McsSubscriber getSubscriber() {
        return subscriber;
    }

    public MoziRemoteStream getMcuStream() {
        return mcuStream;
    }

    public MoziRemoteStream getStream(String streamId) {
        return streamId == null ? null : streams.get(streamId);
    }
}
