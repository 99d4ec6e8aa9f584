/*
 * Declares the contract between the air-filter edit screen and its presenter: the presenter loads
 * the place tree and a unit's stored record, and reports results, chosen units and shooting points
 * back through the view callbacks.
 */
package com.solmetix.watermark.camera.airfilter.edit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.solmetix.watermark.entity.airfilter.TakePhotoLocation;

import java.util.List;

interface AirFilterEditContract {

    interface View extends BaseView {

        void getSegmentUnitSuccess(List<Place> mUnitSubList);

        void selectTakePhotoLocationSuccess(TakePhotoLocation location, boolean isFirst);

        void getNoticeAreaTreeSuccess(List<Place> placeList, boolean refresh);

        void selectUnitSuccess(Place unitSub,boolean isFirst);

        /**
         * unitInfor is null when the lookup fails. isFirstLoad stays true until a lookup first
         * succeeds.
         */
        void getairFilterCameraUnitInfoSuccess(AirFilterUnitInfor unitInfor, boolean isFirstLoad);
    }

    interface Presenter extends BasePresenter<AirFilterEditContract.View> {

        void getRegionAreaFieldTreeComfortLevel(boolean refresh);
        void airFilterCameraUnitInfo(String regionId,String areaId,String fieldId,String roomTypeId,String unitName);
    }
}
