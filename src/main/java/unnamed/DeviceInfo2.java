package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.alibaba.doraemon.Doraemon;

public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    /**
     * The device's Android id.
     */
    public static String getIdentifier() {
        return Settings.Secure.getString(Doraemon.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getApkPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    /**
     * The active network's type as a number ("1" Wi-Fi, "0" mobile), "-1" when offline.
     */
    public static String getNetStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "-1" : String.valueOf(info.getType());
    }
}
