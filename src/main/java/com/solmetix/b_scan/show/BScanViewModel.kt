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
    val probeState = ObservableField<ProbeStateEnum>()

    /**
     * 1 while the probe's image is live, 0 while it is frozen.
     */
    val probeMode = ObservableInt()

    /**
     * The names under which the title and operation bars read the probe type (1: the HD-A300,
     * whose operation bar shows), the live flag (保存 while frozen, the pen steps while live) and
     * the measuring step (2: the pen steps and 完成).
     */
    val mode get() = batteryLevel

    val status get() = probeMode

    val count get() = measureStep

}
