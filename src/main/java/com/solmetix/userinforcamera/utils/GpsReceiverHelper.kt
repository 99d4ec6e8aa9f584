package com.solmetix.userinforcamera.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GpsReceiverHelper {

    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action != null) {
                throw NullPointerException()
            }
        }
    }

    /**
     * One-method callback that receives the Boolean state passed to gpsStateCallBack.
     */
    interface GpsCallBack {
        fun gpsStateCallBack(state: Boolean)
    }
}
