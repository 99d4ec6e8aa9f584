package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amorcloud.blemannage.data.BleDevice;
import com.amorcloud.blemannage.data.BleScanState;
import com.amorcloud.blemannage.exception.BleException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the amorcloud BLE library's manager (its shrunk name ix0; the library is served by
 * no registry) together with the RFID ear-tag reader it talks to, which is a device. Readers are
 * put within range by address with {@link #inRange(String)} (the system's Bluetooth device of
 * that address, with the name it has there: "RFID_UART" or "...HJ-185..."). A scan finds them,
 * connect and notify succeed, and each ear tag given to {@link #read(String)} reaches the
 * notify callbacks as the reader sends it: an "RFID_UART" reader sends the tag number as ASCII
 * followed by CR LF, an HJ-185 reader the tag's bytes (the number read as hex).
 * Callbacks come on the main thread, as the library's do; a scan that finds nothing ends after
 * the library's scan time.
 */
public final class ix0 {
    private static final long SCAN_TIME_MS = 10_000;

    private static ix0 instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> inRange = new LinkedHashSet<>();
    private final Map<String, BleDevice> connected = new LinkedHashMap<>();
    private final Map<String, nx0> notifying = new LinkedHashMap<>();
    private Context context;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private tx0 scanCallback;
    private List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::finishScan;

    public static synchronized ix0 m() {
        if (instance == null) {
            instance = new ix0();
        }
        return instance;
    }

    /** init */
    public void t(Application application) {
        context = application;
    }

    /** enableLog */
    public ix0 f(boolean enable) {
        return this;
    }

    /** setReConnectCount */
    public ix0 C(int count, long intervalMs) {
        return this;
    }

    /** setSplitWriteNum */
    public ix0 D(int num) {
        return this;
    }

    /** setConnectOverTime */
    public ix0 A(long timeMs) {
        return this;
    }

    /** setOperateTimeout */
    public ix0 B(int timeMs) {
        return this;
    }

    /** getBluetoothAdapter */
    public BluetoothAdapter h() {
        return i().getAdapter();
    }

    /** getBluetoothManager */
    public BluetoothManager i() {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /** isBlueEnable */
    public boolean u() {
        BluetoothAdapter adapter = h();
        return adapter != null && adapter.isEnabled();
    }

    /** enableBluetooth */
    public void e() {
        BluetoothAdapter adapter = h();
        if (adapter != null) {
            adapter.enable();
        }
    }

    /** getScanSate */
    public BleScanState s() {
        return scanState;
    }

    /** scan: reports the readers within range, then ends at the scan time or when cancelled. */
    public synchronized void z(tx0 callback) {
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults = new ArrayList<>();
        main.post(() -> callback.onScanStarted(true));
        for (String address : new ArrayList<>(inRange)) {
            found(callback, address);
        }
        main.postDelayed(scanTimeout, SCAN_TIME_MS);
    }

    /** The running scan of this callback finds the reader of this address. */
    private void found(tx0 callback, String address) {
        BleDevice device = new BleDevice(h().getRemoteDevice(address));
        main.post(() -> {
            if (scanCallback == callback) {
                scanResults.add(device);
                callback.onScanning(device);
            }
        });
    }

    /** cancelScan: ends a running scan now, with what it found so far. */
    public void a() {
        main.removeCallbacks(scanTimeout);
        main.post(this::finishScan);
    }

    private synchronized void finishScan() {
        tx0 callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        scanState = BleScanState.STATE_IDLE;
        callback.b(scanResults);
    }

    /** connect a found device */
    public void b(BleDevice bleDevice, fx0 callback) {
        connect(bleDevice.getMac(), callback);
    }

    /** connect by address */
    public void c(String mac, fx0 callback) {
        connect(mac, callback);
    }

    private void connect(String mac, fx0 callback) {
        main.post(() -> {
            callback.d();
            BleDevice device = new BleDevice(h().getRemoteDevice(mac));
            if (inRange.contains(mac)) {
                connected.put(mac, device);
                callback.b(device, null, 0);
            } else {
                callback.a(device, new BleException(100, "connect fail"));
            }
        });
    }

    /** isConnected */
    public boolean v(BleDevice bleDevice) {
        return bleDevice != null && connected.containsKey(bleDevice.getMac());
    }

    /** getAllConnectedDevice */
    public List<BleDevice> g() {
        return new ArrayList<>(connected.values());
    }

    /** notify: the reader's data on the given characteristic goes to the callback. */
    public void x(BleDevice bleDevice, String serviceUuid, String characteristicUuid, nx0 callback) {
        main.post(() -> {
            if (v(bleDevice)) {
                notifying.put(bleDevice.getMac(), callback);
                callback.g();
            } else {
                callback.f(new BleException(102, "device not connected"));
            }
        });
    }

    /** stopNotify */
    public void E(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        notifying.remove(bleDevice.getMac());
    }

    /** destroy: every connection is dropped. */
    public void d() {
        connected.clear();
        notifying.clear();
    }

    /** The reader with this Bluetooth address is switched on within range; a running scan finds it. */
    public synchronized void inRange(String address) {
        inRange.add(address);
        if (scanCallback != null) {
            found(scanCallback, address);
        }
    }

    /** The reader is switched off or carried away: its connection drops. */
    public void outOfRange(String address) {
        inRange.remove(address);
        connected.remove(address);
        notifying.remove(address);
    }

    /** Each connected reader reads this ear tag and sends it to the app. */
    public void read(String tagCode) {
        for (Map.Entry<String, nx0> entry : new ArrayList<>(notifying.entrySet())) {
            BleDevice device = connected.get(entry.getKey());
            byte[] frame = "RFID_UART".equals(device.getName())
                    ? (tagCode + "\r\n").getBytes(StandardCharsets.US_ASCII)
                    : hexBytes(tagCode);
            main.post(() -> entry.getValue().e(frame));
        }
    }

    private static byte[] hexBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
