package com.solmetix.b_scan

import com.solmetix.common.base.baseactivity.BaseMvvmViewModel

/**
 * Has no state or logic of its own beyond its base class.
 */
class GrstationBModeViewModel : BaseMvvmViewModel() {

}
