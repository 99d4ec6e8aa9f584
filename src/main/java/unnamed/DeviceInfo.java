package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the device report tells of the device, the app and, where the app may read it, the last known place. */
public class DeviceInfo {
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public Map<String, String> getDeviceInfo() {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", "Android " + Build.VERSION.RELEASE);
        info.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return info;
    }

    public Map<String, Object> getAppInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("package", context.getPackageName());
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("version", packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the package is this app's own
        }
        return info;
    }

    public Map<String, Object> getLocationInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return info;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (location != null) {
            info.put("lat", location.getLatitude());
            info.put("lng", location.getLongitude());
        }
        return info;
    }

    public static class Builder {
        private Context context;

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public DeviceInfo build() {
            return new DeviceInfo(context);
        }
    }
}
