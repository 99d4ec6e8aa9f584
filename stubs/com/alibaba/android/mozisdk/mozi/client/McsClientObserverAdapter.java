/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), not rebuilt: a client
 * observer that ignores what it is not given to handle.
 */
package com.alibaba.android.mozisdk.mozi.client;

public class McsClientObserverAdapter implements McsClientInterface.McsClientObserver {

    @Override
    public void onStreamAdded(MoziRemoteStream remoteStream) {
    }
}
