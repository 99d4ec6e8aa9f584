/*
 * Broadcast receiver that, whenever it gets an intent, checks whether the GPS location provider is
 * enabled and passes that flag to an optional GpsCallBack.
 */
package com.solmetix.userinforcamera.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

class GpsReceiverHelper {

    class Receiver(private val callBack: GpsCallBack? = null) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any intent with a non-null action triggers the check, because the action itself is
            // never inspected.
            if (intent != null && intent.action != null) {
                val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                callBack?.gpsStateCallBack(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            }
        }
    }

    interface GpsCallBack {
        fun gpsStateCallBack(state: Boolean)
    }
}
