/*
 * Holds one observable flag, true until the details fragment sets it from deviceVersion.
 */
package com.solmetix.track.ui.mytask.taskdeal.offlinecase.details

import androidx.databinding.ObservableField

import com.solmetix.common.base.baseactivity.BaseMvvmViewModel

class OfflineCaseDetailsModle : BaseMvvmViewModel() {
    val visible: ObservableField<Boolean> = ObservableField(true)
}
