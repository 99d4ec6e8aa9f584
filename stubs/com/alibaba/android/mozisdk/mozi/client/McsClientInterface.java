/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: the RTC client of a meeting, which finds a participant by id, and the room's streams
 * (the mixed MCU stream and each remote stream) with the subscriber that receives them; observers
 * are told of each stream that comes into the room.
 */
package com.alibaba.android.mozisdk.mozi.client;

import com.alibaba.android.mozisdk.mozi.client.subscribe.McsSubscriber;

public interface McsClientInterface {
    RtcParticipant getParticipant(String participantId);

    String getRoomId();

    McsSubscriber getSubscriber();

    MoziRemoteStream getMcuStream();

    MoziRemoteStream getStream(String streamId);

    java.util.List<MoziRemoteStream> getRemoteStreams();

    void addObserver(McsClientObserver observer);

    void removeObserver(McsClientObserver observer);

    interface McsClientObserver {
        void onStreamAdded(MoziRemoteStream remoteStream);
    }
}
