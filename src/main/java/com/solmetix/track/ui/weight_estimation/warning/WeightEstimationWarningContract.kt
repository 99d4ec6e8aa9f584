/*
 * Defines the view and presenter pair for the 3D weight warning screen. The presenter loads
 * warning data for a date range, enterprise and area, and loads the child levels of an area tree.
 * The view receives each result, which may be null.
 */
package com.solmetix.track.ui.weight_estimation.warning

import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.BaseView
import com.solmetix.track.entity.AreaLevel
import com.solmetix.track.entity.HandWeightWarningDataEntity

/**
 * @description 3D估重预警
 */
interface WeightEstimationWarningContract {
    interface View: BaseView {
        fun onHandWeightDataWarningSuccess(entity: HandWeightWarningDataEntity?)
        fun onListDataForTreeSuccess(list: List<AreaLevel>?)
    }
    interface Presenter: BasePresenter<View> {
        /**
         * The dates and enterprise may be null, but areaCode must always be supplied.
         */
        fun getHandWeightDataWarning(
            startDate: String?,
            endDate: String?,
            enterpriseId: String?,
            areaCode:String
        )
        fun getListDataForTree(
            parentCode: String,
            level:String
        )
    }
}
