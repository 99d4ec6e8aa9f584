package com.mimero.smartuskit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ImageBuilder;

/** A colour-Doppler probe: its colour box settings go out with the tick's commands, its frames are drawn. */
@RunWith(RobolectricTestRunner.class)
public class ColorSettingsTest {

    private static final int LINES = 32;
    private final ColorSettings probe = new ColorSettings();

    @Before
    public void setUp() throws Exception {
        PlanarShape config = new PlanarShape();
        config.geometry.sampleRate = LINES;
        config.geometry.lineCount = 512;
        config.geometry.baseFrequency = 40_000_000f;
        config.geometry.divisors = new int[]{9, 9, 9, 9};
        config.geometry.dynamic = true;
        probe.config = config;
        probe.decoder = new PacketDecoder(LINES, 16);
        probe.enabled = true;
        probe.mode = 5;
        probe.loadFromJson(new JSONObject().put("bc_gain", "50").put("COLOR_BC_STEER", "3")
                .put("COLOR_BC_LINE_START", "10").put("COLOR_BC_LINE_END", "25")
                .put("COLOR_BC_START_POINT", "40").put("COLOR_BC_VOLUME", "100").put("COLOR_BD_GAIN", "30"));
    }

    @Test
    public void colourBoxSettingsGoOutOnceWithTheTenthTick() {
        byte[] out = probe.readBlock(10);
        assertEquals(4 + 32 + 16, out.length);
        assertEquals("colour frames asked for", 0x08, out[2] & 0x0C);
        assertEquals(0x58, out[4] & 0xFF);
        assertEquals(0x85, out[5] & 0xFF);
        assertEquals(18, out[8]);   // start 40
        assertEquals(54, out[9]);   // span 100
        assertEquals(1, out[11]);   // steered forwards
        assertEquals(50, out[13]);
        assertEquals(0, sum(out, 4, 16) % 256);
        for (int i = 0; i < 16; i++) {
            assertEquals(10 + i, out[20 + i]);
        }
        assertEquals(0x59, out[36] & 0xFF);
        assertEquals(0x95, out[37] & 0xFF);
        assertEquals(30, out[46]);
        assertEquals(0, sum(out, 36, 16) % 256);
        assertEquals("sent once", 4, probe.readBlock(20).length);
    }

    @Test
    public void colourAndPowerFramesAreDrawnInTheirBox() {
        List<Frame2> frames = new ArrayList<>();
        DeviceManager manager = DeviceManager.getInstance(RuntimeEnvironment.getApplication());
        ScanHandler handler = new ScanHandler() {
            @Override public void onSample(Frame2 frame) { frames.add(frame); }
        };
        manager.addHandler(handler);
        probe.manager = manager;
        try {
            sendFrame(1, 50);
            // a frame is complete when the next one begins
            probe.onDataReceived(packet(2, 0, -1));
            probe.mode = 6;
            sendFrame(2, 50);
            probe.onDataReceived(packet(3, 0, -1));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(2, frames.size());
            ImageBuilder.DopplerImage flow = (ImageBuilder.DopplerImage) FrameMapper.toRenderable(frames.get(0));
            assertTrue(frames.get(0) instanceof DataPacket);
            assertEquals(7, flow.steer);
            assertEquals(Color.rgb(100, 0, 0), flow.pixels[12 * 512 + 60]);
            assertEquals("echo beside the box", Color.rgb(90, 90, 90), flow.pixels[12 * 512 + 200]);
            assertEquals("echo above the box", Color.rgb(90, 90, 90), flow.pixels[5 * 512 + 60]);
            ImageBuilder.DopplerImage power = (ImageBuilder.DopplerImage) FrameMapper.toRenderable(frames.get(1));
            assertTrue(frames.get(1) instanceof ScanData);
            assertEquals(Color.rgb(128, 50, 0), power.pixels[25 * 512 + 140]);
            assertEquals(Color.rgb(90, 90, 90), power.pixels[26 * 512 + 140]);
        } finally {
            manager.removeHandler(handler);
        }
    }

    /** The frame's echo lines (grey 90), then its 16 colour rows (value in samples 40..140). */
    private void sendFrame(int tag, int value) {
        for (int line = 0; line < LINES + 16; line++) {
            probe.onDataReceived(packet(tag, line, line < LINES ? -1 : value));
        }
    }

    private static byte[] packet(int tag, int line, int value) {
        byte[] packet = new byte[525];
        byte[] sync = {0x5A, (byte) 0xA5, (byte) 0xFF, 0x00, 0x5A, (byte) 0xA5, (byte) 0xFF, 0x00};
        System.arraycopy(sync, 0, packet, 0, 8);
        packet[8] = (byte) tag;
        packet[9] = (byte) line;
        for (int s = 0; s < 512; s++) {
            packet[10 + s] = (byte) (value < 0 ? 90 : s >= 40 && s <= 140 ? value : 0);
        }
        return packet;
    }

    private static int sum(byte[] bytes, int from, int count) {
        int sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += bytes[i] & 0xFF;
        }
        return sum;
    }
}
