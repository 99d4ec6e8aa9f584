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
    val mode = ObservableInt()

    val status = ObservableInt()

    val count = ObservableInt()

}
