/*
 * Defines the MVP contract for the unit temperature watch screen. The presenter loads the area
 * tree, uploads photos, and submits records with file infos. The view receives the places with a
 * success flag and an add confirmation.
 */
package com.solmetix.watermark.camera.unit_temp_watch

import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.BaseView
import com.solmetix.common.enty.FileInfor
import com.solmetix.watermark.entity.Place

interface UnitTempWatchContract {

    interface View :BaseView{
        fun getNoticeAreaTreeSuccess(places:List<Place>?,bSuccess: Boolean)

        fun addUnitTempWatchSuccess();
    }

    interface Presenter:BasePresenter<View>{
        fun getRegionAreaFieldTreeComfortLevel(bSuccess: Boolean)

        fun uploadImage(photos: Array<String>)

        /**
         * Takes file infos rather than local paths, so it is meant to be called with the results
         * of a prior upload.
         */
        fun addUnitTempWatch(picUrls: List<FileInfor>);
    }
}
