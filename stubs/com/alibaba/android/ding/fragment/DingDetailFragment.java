/*
 * Stand-in for the host app's DING detail screen (com.alibaba.android.ding), which is not rebuilt: a
 * DING's place (showPoi) opens in a map once the location permission allows it, through
 * LocationPermissionHelper, which also gets the system's answer to the permission request.
 */
package com.alibaba.android.ding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import unnamed.LocationPermissionHelper;

public class DingDetailFragment extends Fragment {

    /** The user taps the DING's place. */
    public void showPoi(PoiItem poiItem) {
        LocationPermissionHelper.requestLocationPermission(this, getActivity(), poiItem);
    }

    /** Opens the place in a map. */
    public void openPoiLocation(Activity activity, PoiItem poiItem) {
        LatLonPoint point = poiItem.getLatLonPoint();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + point.getLatitude() + "," + point.getLongitude() + "?q=" + Uri.encode(poiItem.getTitle()))));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
