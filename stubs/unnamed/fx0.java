package unnamed;

import android.bluetooth.BluetoothGatt;

import com.amorcloud.blemannage.data.BleDevice;
import com.amorcloud.blemannage.exception.BleException;

/**
 * Stand-in for the amorcloud BLE library's connection callback (its shrunk name fx0; see ix0):
 * a connect failed, a connect succeeded, the device disconnected, a connect started.
 */
public abstract class fx0 {
    public abstract void a(BleDevice bleDevice, BleException exception);

    public abstract void b(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void c(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void d();
}
