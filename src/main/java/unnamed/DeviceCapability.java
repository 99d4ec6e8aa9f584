package unnamed;

import android.os.Build;

/** What the device can do for the live module. */
public final class DeviceCapability {
    private DeviceCapability() {
    }

    /** Screen capture (media projection) came with Android 5.0. */
    public static boolean isScreencastSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
