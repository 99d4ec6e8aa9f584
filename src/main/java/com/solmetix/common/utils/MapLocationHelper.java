package com.solmetix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Follows the device's position from the moment it is made: the last known fix first, then each
 * new fix of the GPS and network providers goes to the callback. With no provider on, the
 * callback hears that locating failed. Callers hold the location permission. getAddress looks a
 * fix's address up.
 */
public class MapLocationHelper implements LocationListener {

    public interface LocationCallBack {
        void onCallLocationSuc(Location location);

        void onCallLocationFail();
    }

    public final LocationManager locationManager;
    public final LocationCallBack callBack;
    public final Context context;

    @SuppressLint("MissingPermission")
    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.callBack = callBack;
        this.context = context.getApplicationContext();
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

    /** The fix's address line, or null when the look-up finds none. */
    public String getAddress(Location location) {
        if (location == null) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return null;
        }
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
