/*
 * Stand-in for the host app's conference SDK models (mozisdk.mozi.idl.models), not rebuilt: a
 * conference member as the SDK takes it from the server.
 */
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziConfUserModel {
    public Long userId;
    public String participantId;
    public Integer attendStatus;
    public Integer cameraStatus;
    public Integer micStatus;
}
