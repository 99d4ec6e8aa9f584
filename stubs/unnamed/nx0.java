package unnamed;

import com.amorcloud.blemannage.exception.BleException;

/**
 * Stand-in for the amorcloud BLE library's notify callback (its shrunk name nx0; see ix0): a
 * characteristic sent data, turning notifications on failed, turning them on succeeded.
 */
public abstract class nx0 {
    public abstract void e(byte[] data);

    public abstract void f(BleException exception);

    public abstract void g();
}
