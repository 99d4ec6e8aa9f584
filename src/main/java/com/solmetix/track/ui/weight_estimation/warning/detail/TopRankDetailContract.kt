/*
 * Defines the view and presenter pair for a paged top-rank warning list. The presenter is queried
 * by date range, area and query type with a page number and size, and the view receives the
 * possibly null list.
 */
package com.solmetix.track.ui.weight_estimation.warning.detail

import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.BaseView
import com.solmetix.track.entity.HandWeightWarningRankEntity

interface TopRankDetailContract {
    interface View: BaseView {
        fun onHandWeightWarningTopRankSuccess(list: List<HandWeightWarningRankEntity>?)
    }

    interface Presenter: BasePresenter<View> {
        fun getHandWeightWarningTopRank(
            startDate: String?,
            endDate: String?,
            areaId: String?,
            queryType: String,
            pageNum: Int,
            pageSize: Int
        )
    }
}
