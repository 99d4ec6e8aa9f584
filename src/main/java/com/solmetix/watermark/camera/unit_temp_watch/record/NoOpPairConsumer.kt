/*
 * Supplies a shared item-click consumer that takes a view/position pair and does nothing with it.
 */
package com.solmetix.watermark.camera.unit_temp_watch.record

import android.util.Pair
import android.view.View
import io.reactivex.functions.Consumer

object NoOpPairConsumer : Consumer<Pair<View?, Int?>?> {
    override fun accept(t: Pair<View?, Int?>?) {}
}
