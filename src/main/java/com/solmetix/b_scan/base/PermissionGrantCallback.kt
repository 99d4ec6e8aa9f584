/*
 * Adapts a no-argument lambda to PermissionX's RequestCallback, running it only when every
 * requested permission is granted and otherwise showing a denial toast.
 */
package com.solmetix.b_scan.base

import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.callback.RequestCallback

class PermissionGrantCallback(private val callback: () -> Unit) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        if (allGranted) {
            callback()
        } else {
            ToastUtils.showShort("权限被拒绝")
        }
    }
}
