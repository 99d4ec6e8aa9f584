package com.solmetix.b_scan.show

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.hd.hda300.sdk.enumerate.ProbeStateEnum
import com.solmetix.b_scan.base.BaseBScanViewModel

class BScanViewModel : BaseBScanViewModel() {

    val title = ObservableField<String>()

    /**
     * 电池电量
     */
    val batteryLevel = ObservableInt(-1)

    /**
     * Holds null until a state is set.
     */
    val probeStateField = ObservableField<ProbeStateEnum>()

}
