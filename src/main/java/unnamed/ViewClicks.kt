@file:JvmName("ViewClicks")

package unnamed

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** When each view's click last went through. */
private val lastClicks = WeakHashMap<View, Long>()

/**
 * Sets the view's click listener; a tap that repeats the last one on this view within
 * ClickUtils.MIN_INTERVAL_MS is dropped.
 */
fun <T : View> T.singleClick(block: (T) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[this]
        if (last == null || now - last >= ClickUtils.MIN_INTERVAL_MS) {
            lastClicks[this] = now
            block(this)
        }
    }
}
