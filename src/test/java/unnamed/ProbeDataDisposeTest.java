package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hd.hda300.sdk.HDA300Sdk;
import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.event.SocketBatteryEvent;
import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the HD-A300 parser takes the probe's frames apart, and which it acts on. */
@RunWith(RobolectricTestRunner.class)
public class ProbeDataDisposeTest {

    private static final String PROBE = "127.0.0.1:4001";
    private final List<SocketBaseEvent> events = new ArrayList<>();

    @Subscribe
    public void on(SocketBaseEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void setsUpTheProbeAndActsOnlyOnItsOwnLiveFrames() {
        HDA300Sdk.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        SdkGlobals.ImageState.probeState = ProbeStateEnum.DISCONNECT;
        ProbeDataDispose dispose = new ProbeDataDispose();
        SocketBuffer buffer = new SocketBuffer();

        feed(dispose, buffer, PROBE, frame(0x43, 0xB1, new byte[]{3, 'A', '3', '0', '2', '.', '0'}));
        assertEquals(ProbeStateEnum.INIT_COMPLETE, SdkGlobals.ImageState.probeState);
        assertEquals(PROBE, SdkGlobals.ImageState.deviceAddress);
        assertEquals("A303", SdkGlobals.ImageState.probeType.uniqueId());

        // A battery report from another address is dropped; the probe's own is taken.
        events.clear();
        feed(dispose, buffer, "127.0.0.1:4999", frame(0x43, 0xB0, new byte[]{55}));
        assertTrue(events.isEmpty());
        feed(dispose, buffer, PROBE, frame(0x43, 0xB0, new byte[]{55}));
        assertEquals(55, ((SocketBatteryEvent) events.get(0)).getElectricQuantity());

        // While frozen, image records are read and dropped.
        events.clear();
        byte[] records = new byte[ProtocolUtil.HEADER_LENGTH + 2 + 512];
        System.arraycopy(ProtocolUtil.FRAME_HEADER, 0, records, 0, ProtocolUtil.HEADER_LENGTH);
        records[ProtocolUtil.HEADER_LENGTH] = 2;
        records[ProtocolUtil.HEADER_LENGTH + 2] = 0x42;
        feed(dispose, buffer, PROBE, records);
        assertEquals(0, buffer.size());
        assertTrue(events.isEmpty());

        // Half a frame waits for the rest; an unknown command empties the buffer.
        byte[] battery = frame(0x43, 0xB0, new byte[]{60});
        buffer.append(battery, battery.length - 1);
        dispose.dispose(buffer, 1, PROBE);
        assertEquals(battery.length - 1, buffer.size());
        buffer.clear();
        feed(dispose, buffer, PROBE, frame(0x99, 0x01, new byte[]{1}));
        assertEquals(0, buffer.size());
    }

    private static void feed(ProbeDataDispose dispose, SocketBuffer buffer, String address, byte[] bytes) {
        buffer.append(bytes, bytes.length);
        dispose.dispose(buffer, 1, address);
    }

    private static byte[] frame(int command, int sub, byte[] payload) {
        return new ProtocolPacket((byte) command, (byte) sub, payload).toBytes();
    }
}
