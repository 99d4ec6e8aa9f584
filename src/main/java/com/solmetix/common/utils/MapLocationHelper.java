package com.solmetix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

/**
 * Follows the device's position from the moment it is made: the last known fix first, then each
 * new fix of the GPS and network providers goes to the callback. With no provider on, the
 * callback hears that locating failed. Callers hold the location permission.
 */
public class MapLocationHelper implements LocationListener {

    public interface LocationCallBack {
        void onCallLocationSuc(Location location);

        void onCallLocationFail();
    }

    public final LocationManager locationManager;
    public final LocationCallBack callBack;

    @SuppressLint("MissingPermission")
    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.callBack = callBack;
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        providers.retainAll(Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER));
        if (providers.isEmpty()) {
            callBack.onCallLocationFail();
            return;
        }
        Location last = null;
        for (String provider : providers) {
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
            locationManager.requestLocationUpdates(provider, 2000, 1, this, Looper.getMainLooper());
        }
        if (last != null) {
            callBack.onCallLocationSuc(last);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        callBack.onCallLocationSuc(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
