/*
 * Holds one shared object that starts the probe SDK and passes its terminal events on to a single
 * screen listener. The sdkListener object, built on first read, saves the latest probe id and
 * connection state on this object and then forwards each callback to whichever
 * TerminalInfoListener is set. With no listener set, events only update those two fields. The code
 * here exposes sdkListener but does not register it with the SDK. Callers reach the object through
 * get() and call init before using the SDK.
 */
package com.solmetix.b_scan

import android.app.Application
import android.content.Context
import com.hd.hda300.sdk.HDA300Sdk
import com.hd.hda300.sdk.bean.ImageConfig
import com.hd.hda300.sdk.enumerate.ImageStateEnum
import com.hd.hda300.sdk.enumerate.ProbeStateEnum
import com.hd.hda300.sdk.listener.HDA300SdkTerminalInfoListener
import com.mimero.smartkit.open.SmartSetting

class BScanConfig {


    var probeId: String? = null
    /**
     * Starts as DISCONNECT until the SDK reports a state, and each probeState callback then
     * overwrites it, with null too.
     */
    var probeState: ProbeStateEnum? = ProbeStateEnum.DISCONNECT

    /**
     * Lazy, so one listener object is built on the first sdkListener read and the same one is
     * returned every time after.
     */
    private val sdkListenerLazy = lazy {

        object : HDA300SdkTerminalInfoListener {

            override fun probeBattery(probeBattery: Int) {
                listener?.probeBattery(probeBattery)

            }

            override fun probeId(probeId: String?) {
                // Stored before forwarding, so a listener that reads probeId inside its callback
                // sees the new value.
                this@BScanConfig.probeId = probeId
                listener?.probeId(probeId)
            }

            override fun probeImageState(probeImageState: ImageStateEnum?) {
                listener?.probeImageState(probeImageState)
            }

            override fun probeImgConfig(imgConfig: ImageConfig?) {
                listener?.probeImgConfig(imgConfig)
            }

            override fun probeState(state: ProbeStateEnum?) {
                this@BScanConfig.probeState = state
                listener?.probeState(state)
            }

        }
    }
    val sdkListener get() = sdkListenerLazy.value

    /**
     * Holds at most one listener, and setTerminalInfoListener replaces any earlier one.
     */
    private var listener: TerminalInfoListener? = null

    fun init(context: Context) {
        // Both SDKs get the application context, so the shared object never keeps a screen alive.
        // The cast below requires applicationContext to be an Application.
        SmartSetting.init(context.applicationContext)

        HDA300Sdk.init(context.applicationContext as Application)
    }

    fun setTerminalInfoListener(listener: TerminalInfoListener) {
        this.listener = listener
    }

    /** Drops the listener only while it is still the given one, so a newer screen keeps its own. */
    fun removeTerminalInfoListener(listener: TerminalInfoListener) {
        if (this.listener === listener) this.listener = null
    }

    interface TerminalInfoListener {
        fun probeBattery(probeBattery: Int)

        fun probeId(probeId: String?)

        fun probeImageState(probeImageState: ImageStateEnum?)

        fun probeImgConfig(imgConfig: ImageConfig?)

        fun probeState(state: ProbeStateEnum?)
    }

    companion object {

        @Volatile
        private var instance: BScanConfig? = null

        // Lazily created shared instance, double-checked under the companion's lock
        @JvmStatic
        fun get(): BScanConfig {
            // Once the instance exists, this fast path returns it without taking the lock.
            instance?.let { return it }
            return synchronized(this) {
                instance ?: BScanConfig().also { instance = it }
            }
        }
    }

}
