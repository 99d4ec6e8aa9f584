/*
 * MVP contract for a popup whose view receives a list of Place objects; the presenter adds nothing
 * beyond BasePresenter.
 */
package com.solmetix.watermark.camera.report.dialog.comfortlevelpro;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.Place;

import java.util.List;

public interface Pop_ContractPro {
    interface View extends BaseView {

        void getAbSegmentUnitSuccess(List<Place> places);

    }

    interface Presenter extends BasePresenter<View> {
    }
}
