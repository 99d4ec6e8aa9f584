package unnamed;

import android.os.Build;

/** The phone's system build, which the track part's device headers name as deviceType. */
public final class RomUtils {

    private RomUtils() {
    }

    public static RomInfo getRomInfo() {
        return new RomInfo(Build.MANUFACTURER);
    }

    /** A system build: its maker's name. */
    public static final class RomInfo {
        private final String name;

        RomInfo(String name) {
            this.name = name;
        }

        /** The maker's name, e.g. "huawei". */
        public String getName() {
            return name;
        }
    }
}
