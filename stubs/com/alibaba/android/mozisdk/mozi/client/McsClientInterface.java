/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: the RTC client of a meeting, which finds a participant by id.
 */
package com.alibaba.android.mozisdk.mozi.client;

public interface McsClientInterface {
    RtcParticipant getParticipant(String participantId);
}
