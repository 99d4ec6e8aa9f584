package com.mimero.smartuskit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import smartkitstandin.SmartProbe;

/** The EX-32 probe is found by its announcement, connects, goes live on command and streams frames. */
@RunWith(RobolectricTestRunner.class)
public class SmartKitStreamTest {

    private final List<String> events = new ArrayList<>();
    private final List<Frame2> samples = new ArrayList<>();

    @Test
    public void probeIsFoundConnectsAndStreamsFrames() throws Exception {
        System.setProperty("smartkit.host", "127.0.0.1");
        byte[] echoes = new byte[SmartProbe.LINES * SmartProbe.SAMPLES];
        for (int i = 0; i < echoes.length; i++) {
            echoes[i] = (byte) (i / SmartProbe.SAMPLES);
        }
        DeviceManager manager = DeviceManager.getInstance(RuntimeEnvironment.getApplication());
        try (SmartProbe probe = new SmartProbe("EX-32 1A0042")) {
            probe.setFrame(echoes);
            manager.setModelLists(new String[]{"EX-32"}, new String[]{""});
            manager.addHandler(new ScanHandler() {
                @Override public void onConnectionChanged(boolean connected) { events.add("connected " + connected); }
                @Override public void onPowerChanged(boolean powered) { events.add("live " + powered); }
                @Override public void onSample(Frame2 frame) { samples.add(frame); }
            });
            manager.setScanning(true);

            await(() -> events.contains("connected true"));
            assertTrue(manager.getDevice() instanceof ExpScanConfig);
            assertEquals("EX-32", manager.getDevice().probeId);
            assertTrue("frozen until asked to run", manager.getProbe().isFrozen());

            manager.getProbe().toggleFreeze();
            await(() -> events.contains("live true") && !samples.isEmpty());
            Frame2 frame = samples.get(samples.size() - 1);
            assertEquals(SmartProbe.LINES * SmartProbe.SAMPLES, frame.image.length);
            assertEquals(5, frame.image[5 * SmartProbe.SAMPLES + 3]);
            assertEquals(60, frame.level);

            MeasureScale scale = MeasureScale.getConfig("GENERAL_VIEW_DSCOR_PHONE_PORTRAIT");
            scale.width = 600;
            scale.height = 800;
            scale.update(frame);
            Bitmap image = scale.toBitmap(frame);
            // The centre of the fan shows the middle line, mapped through the grey table.
            int centre = image.getPixel(image.getWidth() / 2, image.getHeight() - 60) & 0xff;
            assertEquals(frame.config.geometry.lookupTable[80], centre, 2);
            assertEquals(image, FrameHolder.getCurrent().image.getBitmap());
        } finally {
            manager.stop();
        }
    }

    @Test
    public void onlyEx32ProbesAreTaken() {
        DeviceManager manager = DeviceManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setModelLists(new String[]{"EX-32"}, new String[]{""});
        assertTrue(manager.findDevice("EX-32 6B17") instanceof ExpScanConfig);
        assertEquals('6', manager.findDevice("EX-32 6B17").channel);
        assertEquals(null, manager.findDevice("AS200 1A01"));
        assertEquals(null, manager.findDevice("EX-32"));
        assertEquals(null, manager.findDevice("HD-A300 1A"));
        manager.setModelLists(new String[]{"EX-32"}, new String[]{"6"});
        assertEquals("an excluded channel is refused", null, manager.findDevice("EX-32 6B17"));
    }

    @Test
    public void aForeignBroadcastLeavesTheSerial() {
        DeviceManager manager = DeviceManager.getInstance(RuntimeEnvironment.getApplication());
        manager.serial = "EX-32 1A0042";
        byte[] foreign = new byte[96];
        foreign[64] = 'X';
        DeviceManager.parseReply(manager, foreign);
        assertEquals("no 55 AA FF 00 header", "EX-32 1A0042", manager.serial);
        manager.serial = "";
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
