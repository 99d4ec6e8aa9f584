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
import java.util.List;
import java.util.Locale;

/**
 * The device's position: it starts listening to the location providers when it is made (the
 * caller holds the location permission by then), hands each fix to its callback, and tells the
 * callback when no provider is there. getAddress looks a fix's address up.
 */
public class MapLocationHelper implements LocationListener {

    public interface LocationCallBack {
        void onCallLocationSuc(Location location);

        void onCallLocationFail();
    }

    private final Context context;
    private final LocationCallBack callBack;
    private final LocationManager locationManager;

    @SuppressLint("MissingPermission")
    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.context = context.getApplicationContext();
        this.callBack = callBack;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        boolean listening = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 2000L, 0f, this, Looper.getMainLooper());
                listening = true;
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    callBack.onCallLocationSuc(last);
                }
            }
        }
        if (!listening) {
            callBack.onCallLocationFail();
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    /** The fix's address line, or null when it has none. */
    public String getAddress(Location location) {
        if (location == null) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0).getAddressLine(0);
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
