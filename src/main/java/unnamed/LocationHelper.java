package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Hands a provider's fixes to a listener: the last known fix at once, then each new one, until
 * stop. Callers hold the location permission.
 */
public class LocationHelper {

    private final LocationManager locationManager;
    private final LocationListener listener;

    public LocationHelper(Context context, LocationListener listener) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void start(String provider) {
        if (!locationManager.isProviderEnabled(provider)) {
            return;
        }
        locationManager.requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            listener.onLocationChanged(last);
        }
    }

    public void stop() {
        locationManager.removeUpdates(listener);
    }
}
