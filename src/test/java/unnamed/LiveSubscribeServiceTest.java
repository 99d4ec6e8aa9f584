package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mcslive.LiveSession;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfStream;
import com.alibaba.android.mozisdk.conf.SubscribeOption;
import com.alibaba.android.mozisdk.mozi.client.McsClient;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.utils.DDCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A live session's subscriptions to its members' streams and to the mixed stream, through the client's subscriber; the client's audio by forward mode. */
@RunWith(RobolectricTestRunner.class)
public class LiveSubscribeServiceTest {

    private static DDCallback<Object> into(List<String> got) {
        return new DDCallback<Object>() {
            public void onSuccess(Object o) { got.add("ok"); }
            public void onFail(ConfError error) { got.add("fail:" + error.reason); }
        };
    }

    @Test
    public void aMembersStreamIsSubscribedWithoutAudioAndTheMixedStreamForItsAudio() {
        ConfEngine.getInstance().getSettings().sfuTimeouts = new int[]{500, 1000};
        ConfEngine.getInstance().getSettings().mcuTimeouts = new int[]{3000};
        LiveSession live = new LiveSession(RuntimeEnvironment::getApplication);
        McsClient client = new McsClient("room1");
        client.addStream(new MoziRemoteStream("s1"));
        LiveSubscribeService service = new LiveSubscribeService(live, client);
        service.onCreate();
        assertTrue(live.listeners.contains(service));

        List<String> got = new ArrayList<>();
        ConfStream stream = new ConfStream("s1");
        SubscribeOption asked = new SubscribeOption(true, true);
        service.subscribe(stream, asked, into(got));
        assertEquals(ConfStream.SubscribeState.Subscribed, stream.getSubscribeState());
        SubscribeOption sent = client.getSubscriber().subscribed.get("s1");
        assertFalse(sent.audio);
        assertTrue(sent.video);
        assertArrayEquals(new int[]{500, 1000}, sent.layers);

        service.subscribeGlobal();
        SubscribeOption mixed = client.getSubscriber().subscribed.get("room1-mcu");
        assertTrue(mixed.audio);
        assertFalse(mixed.video);
        assertArrayEquals(new int[]{3000}, mixed.layers);

        service.setAudioForwardMode(ForwardMode.SFU);
        assertEquals(ForwardMode.SFU, service.getForwardMode());
        service.unsubscribe(stream, false);
        service.unsubscribeGlobal();
        assertTrue(client.getSubscriber().subscribed.isEmpty());
        service.onDestroy();
        assertFalse(live.listeners.contains(service));
        assertEquals(java.util.Collections.singletonList("ok"), got);
    }

    @Test
    public void aMissingOrUnknownStreamFailsAndIsLeftUnsubscribed() {
        McsClient client = new McsClient("room2");
        LiveSubscribeService service = new LiveSubscribeService(new LiveSession(RuntimeEnvironment::getApplication), client);
        List<String> got = new ArrayList<>();
        service.subscribe(null, null, into(got));
        ConfStream gone = new ConfStream("gone");
        gone.setSubscribeState(ConfStream.SubscribeState.Subscribed);
        service.subscribe(gone, null, into(got));
        assertEquals(ConfStream.SubscribeState.NotSubscribed, gone.getSubscribeState());
        assertEquals(java.util.Arrays.asList("fail:stream can't be null", "fail:stream not in the room"), got);
    }

    @Test
    public void theClientsAudioFollowsTheForwardModeAndKeepsTheCallersChoices() {
        McsClient client = new McsClient("room3");
        client.addStream(new MoziRemoteStream("s1"));
        AudioSubscriber audio = client.audioSubscriber;
        List<String> got = new ArrayList<>();
        audio.subscribe(into(got));
        assertTrue(client.getSubscriber().subscribed.get("room3-mcu").audio);
        assertFalse(client.getSubscriber().subscribed.get("room3-mcu").video);

        client.getSubscriber().applyAudioForwardMode(ForwardMode.SFU);
        assertEquals(ForwardMode.SFU, audio.getForwardMode());
        assertFalse(client.getSubscriber().subscribed.containsKey("room3-mcu"));
        assertTrue(client.getSubscriber().subscribed.containsKey("s1"));
        client.addStream(new MoziRemoteStream("s2"));
        assertTrue(client.getSubscriber().subscribed.get("s2").audio);

        audio.strategy.setEnabled(false);
        assertTrue(client.getSubscriber().subscribed.isEmpty());
        client.getSubscriber().applyAudioForwardMode(ForwardMode.MCU);
        assertFalse(audio.hasActiveStrategy());
        assertTrue(client.getSubscriber().subscribed.isEmpty());
        audio.strategy.setEnabled(true);
        assertTrue(client.getSubscriber().subscribed.containsKey("room3-mcu"));

        audio.unsubscribe();
        client.getSubscriber().applyAudioForwardMode(ForwardMode.SFU);
        assertTrue(client.getSubscriber().subscribed.isEmpty());
        audio.detachClient();
        client.addStream(new MoziRemoteStream("s3"));
        assertTrue(client.getSubscriber().subscribed.isEmpty());

        new AudioSubscriber().subscribe(into(got));
        assertEquals(java.util.Arrays.asList("ok", "fail:no active audio subscribe strategy"), got);
    }
}
