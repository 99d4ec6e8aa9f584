package unnamed;

import android.app.ApplicationExitInfo;

/** A past exit of the app process, as the system recorded it. */
public class ExitInfo {
    public final ApplicationExitInfo info;

    public ExitInfo(ApplicationExitInfo info) {
        this.info = info;
    }

    public int getReason() {
        return info.getReason();
    }

    @Override
    public String toString() {
        return "ExitInfo{reason=" + info.getReason() + ", description=" + info.getDescription() + "}";
    }
}
