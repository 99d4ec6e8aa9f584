/*
 * Empty view model bound to the handling-details screen, adding nothing to its base.
 */
package com.solmetix.track.ui.mytask.taskdeal.deal.details

import com.solmetix.common.base.baseactivity.BaseMvvmViewModel

class TaskDealDetailsModle : BaseMvvmViewModel()
