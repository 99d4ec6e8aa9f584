package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * The distribution channel the app was built for (manifest meta-data "channel"); throws when
     * the build names none.
     */
    public static String getChannel(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        String channel = info.metaData == null ? null : info.metaData.getString("channel");
        if (channel == null) {
            throw new IllegalStateException("no channel");
        }
        return channel;
    }
}
