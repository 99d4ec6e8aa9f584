/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: a meeting room's client with the remote streams that have come into the room, its
 * mixed MCU stream and its subscriber. It has no participants' stream providers.
 */
package com.alibaba.android.mozisdk.mozi.client;

import com.alibaba.android.mozisdk.mozi.client.subscribe.McsSubscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class McsClient implements McsClientInterface {
    private final String roomId;
    private final MoziRemoteStream mcuStream;
    private final McsSubscriber subscriber = new McsSubscriber();
    private final Map<String, MoziRemoteStream> streams = new ConcurrentHashMap<>();

    public McsClient(String roomId) {
        this.roomId = roomId;
        this.mcuStream = new MoziRemoteStream(roomId + "-mcu");
    }

    /** A remote stream comes into the room. */
    public void addStream(MoziRemoteStream stream) {
        streams.put(stream.getStreamId(), stream);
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
