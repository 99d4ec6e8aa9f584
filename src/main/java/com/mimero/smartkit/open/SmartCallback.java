/*
 * Events reported to the host: saved images, probe connection and live state.
 */
package com.mimero.smartkit.open;

import android.os.Bundle;

public interface SmartCallback {
    void onSaveImage(Bundle bundle);

    void onProbeConnected(boolean connected, String name, String probeId);

    void onProbeLive(boolean isLive);
}
