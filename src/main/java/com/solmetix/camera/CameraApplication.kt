/*
 * Adds nothing to start-up beyond what the base application class does.
 */
package com.solmetix.camera

import com.solmetix.common.base.BaseAppliCation

class CameraApplication : BaseAppliCation() {

    override fun onCreate() {
        super.onCreate()
    }
}
