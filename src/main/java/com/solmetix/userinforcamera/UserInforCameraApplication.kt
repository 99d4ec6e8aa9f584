/*
 * Application subclass whose onCreate only calls its base class's onCreate.
 */
package com.solmetix.userinforcamera

import com.solmetix.common.base.BaseAppliCation

class UserInforCameraApplication : BaseAppliCation() {
    override fun onCreate() {
        super.onCreate()
    }
}
