package com.solmetix.track.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundle's start registers the receiver; the patrol screens' observers hear each change of
 * network once, and nothing after they are removed.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private final List<String> heard = new ArrayList<>();

    private final NetworkChangeReceiver.NetStateChangeObserver observer = new NetworkChangeReceiver.NetStateChangeObserver() {
        @Override
        public void onDisconnect() {
            heard.add("down");
        }

        @Override
        public void onMobileConnect() {
            heard.add("up");
        }
    };

    @Test
    public void observersHearEachChangeOnceUntilRemoved() {
        network(ConnectivityManager.TYPE_MOBILE, false);
        NetworkChangeReceiver.addObserver(observer);
        NetworkChangeReceiver.addObserver(observer);
        network(ConnectivityManager.TYPE_WIFI, true);
        network(ConnectivityManager.TYPE_WIFI, true);
        network(ConnectivityManager.TYPE_MOBILE, true);
        network(ConnectivityManager.TYPE_MOBILE, false);
        NetworkChangeReceiver.removeObserver(observer);
        network(ConnectivityManager.TYPE_WIFI, true);
        assertEquals("[up, up, down]", heard.toString());
    }

    /** The phone on a network of the type, connected or not, as the system broadcasts it. */
    public static void network(int type, boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        Shadows.shadowOf(manager).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }
}
