package unnamed;

import android.os.Build;

/** Whether the device runs a 64-bit ABI. */
public class AbiHelper {

    public static boolean is64Bit() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
