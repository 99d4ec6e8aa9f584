package com.hd.hda300.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.bean.vo.ImageConfigVo;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.solmetix.b_scan.BScanConfig;

import hda300standin.Hda300Probe;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ImageDataEvent;

/** The HD-A300 probe joins the SDK's server, sets up, goes live on command and streams frames. */
@RunWith(RobolectricTestRunner.class)
public class HDA300SdkTest {

    private final List<Object> seen = new ArrayList<>();
    private final List<byte[]> frames = new ArrayList<>();
    private Hda300Probe probe;

    @Subscribe
    public void onFrame(ImageDataEvent event) {
        frames.add(event.getData());
    }

    @After
    public void tearDown() throws Exception {
        if (probe != null) {
            probe.close();
        }
        HDA300Sdk.getInstance().sdkImpl.release();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void probeConnectsGoesLiveAndStreamsFrames() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("hda300.port", String.valueOf(free.getLocalPort()));
        }
        // A new app process: no probe has set up yet.
        SdkGlobals.ImageState.probeState = ProbeStateEnum.DISCONNECT;
        BScanConfig.get().init(RuntimeEnvironment.getApplication());
        BScanConfig.get().setTerminalInfoListener(new BScanConfig.TerminalInfoListener() {
            public void probeBattery(int battery) { seen.add("battery " + battery); }
            public void probeId(String id) { seen.add("id " + id); }
            public void probeImageState(ImageStateEnum state) { seen.add(state); }
            public void probeImgConfig(ImageConfig config) { }
            public void probeState(ProbeStateEnum state) { seen.add(state); }
        });
        EventBus.getDefault().register(this);
        HDA300Sdk.getInstance().connectWithReset(BScanConfig.get().getSdkListener(), true);

        probe = new Hda300Probe(7, "A30", "1.2", 80);
        await(() -> seen.contains(ProbeStateEnum.INIT_COMPLETE) && seen.contains("battery 80"));
        assertEquals("A307", BScanConfig.get().getProbeId());
        assertFalse("frozen probes send no frames", probe.live);

        assertTrue(HDA300Sdk.getInstance().changeImageState(ImageStateEnum.DEFROST));
        await(() -> seen.contains(ImageStateEnum.DEFROST));
        assertTrue(probe.live);

        byte[] frame = new byte[Hda300Probe.LINES * Hda300Probe.SAMPLES];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i / Hda300Probe.SAMPLES);
        }
        // The first whole frame after going live is posted once the line count has run three times.
        for (int i = 0; i < 3; i++) {
            probe.sendFrame(frame);
        }
        await(() -> !frames.isEmpty());
        byte[] image = frames.get(0);
        assertEquals(Hda300Probe.LINES * Hda300Probe.SAMPLES, image.length);
        // Line 5 keeps its samples from the first on.
        assertArrayEquals(new byte[]{5, 5, 5}, java.util.Arrays.copyOfRange(image, 5 * 510, 5 * 510 + 3));
        assertEquals(1, SdkGlobals.AlgorithmCache.cache.getSize());

        // Image settings: only what changed goes to the probe (the total gain, sent one lower), and
        // the frames cached under the old settings are dropped.
        ImageConfig config = ImageConfigVo.copy(SdkGlobals.ImageState.imageConfig);
        int gain = config.getTotalIncrease() == 1 ? 2 : config.getTotalIncrease() - 1;
        config.setTotalIncrease(gain);
        probe.received.clear();
        assertTrue(HDA300Sdk.getInstance().applyImageConfig(config));
        await(() -> settings().size() == 1);
        Thread.sleep(300);
        assertEquals(1, settings().size());
        assertArrayEquals(new byte[]{(byte) 0xF0, 0x10, (byte) (gain - 1)}, settings().get(0));
        assertEquals(0, SdkGlobals.AlgorithmCache.cache.getSize());
    }

    /** The F0 settings commands that the probe has received. */
    private List<byte[]> settings() {
        List<byte[]> found = new ArrayList<>();
        synchronized (probe.received) {
            for (byte[] command : probe.received) {
                if (command[0] == (byte) 0xF0) {
                    found.add(command);
                }
            }
        }
        return found;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
