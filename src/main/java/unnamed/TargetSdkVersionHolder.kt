package unnamed

import android.content.Context

object TargetSdkVersionHolder {
    /**
     * -1 means not yet resolved. After the first successful lookup the cached value is reused.
     */
    @Volatile
    var targetSdkVersion = -1

    @JvmStatic
    fun getTargetSdkVersion(context: Context?): Int {
        if (targetSdkVersion != -1) {
            return targetSdkVersion
        }
        try {
            if (context != null) {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                    if (packageInfo != null) {
                        val applicationInfo = packageInfo.applicationInfo
                        if (applicationInfo != null) {
                            targetSdkVersion = applicationInfo.targetSdkVersion
                        }
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
        return targetSdkVersion
    }
}
