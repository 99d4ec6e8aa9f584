package unnamed;

import com.amorcloud.blemannage.data.BleDevice;

import java.util.List;

/**
 * Stand-in for the amorcloud BLE library's scan callback (its shrunk name tx0; see ix0): the scan
 * finished with the devices found, the scan started, a device was found.
 */
public abstract class tx0 {
    public abstract void b(List<BleDevice> resultList);

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice result);
}
