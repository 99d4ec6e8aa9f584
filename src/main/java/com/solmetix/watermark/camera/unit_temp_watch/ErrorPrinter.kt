/*
 * Rx error consumer that prints each received throwable's stack trace.
 */
package com.solmetix.watermark.camera.unit_temp_watch

import io.reactivex.functions.Consumer

object ErrorPrinter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
