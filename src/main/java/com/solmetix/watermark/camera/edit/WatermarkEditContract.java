/*
 * Pairs the watermark edit screen's view callbacks with the presenter requests that feed them.
 * Those requests cover the place tree, unit environment data, segment units, unit and posture
 * selection, and the posture layout state. The presenter loads data or shows pickers and reports
 * each result through the matching View method.
 */
package com.solmetix.watermark.camera.edit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.UnitEnvironmentData;

import java.util.List;

interface WatermarkEditContract {

    interface View extends BaseView {

        void getNoticeAreaTreeSuccess(List<Place> data, boolean showSelectUnit);

        void getUnitEnvironmentDataSuccess(UnitEnvironmentData data);

        /**
         * show decides whether the posture control is visible and enable whether it can be used;
         * updatePostureLayout derives both from the unit type code.
         */
        void updateLayPostureUI(boolean show,boolean enable);

        void getSegmentUnitSuccess(List<Place> data);

        void selectUnitSuccess(Place data,boolean select);

        void selectPostureTypeSuccess(String data);

    }

    interface Presenter extends BasePresenter<View> {

        void getRegionAreaFieldTreeComfortLevel(boolean showSelectUnit);

        void getUnitEnvironmentData(String fieldId, String roomTypeId, String unit, String blockName);

        void getFieldWeather(String fieldId);

    }

}
