/*
 * Declares the calls between the record-making screen and its presenter. The presenter loads the
 * symptom code tree, uploads the image, adds a record and sends an alert by id. The view receives
 * the sty name, the tree, the uploaded image URL, and a success flag for adding and for sending.
 */
package com.solmetix.track.ui.record.make;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.track.entity.TrackRecordRequestBean;
import com.solmetix.track.entity.TrackSymptomCodeBean;

import java.util.List;

public interface MakeTrackRecordContract {


    interface View extends BaseView {

        void getLanWei(String styName);

        void getSymptomCodeTreeResult(List<TrackSymptomCodeBean> list);

        void myBpSymptomMarkersAddResult(boolean isValid);

        void sendAlertSymptomMarkersByIdResult(boolean isValid);

        void uploadImageResult(String url);
    }


    interface Presenter extends BasePresenter<View> {
        void getSymptomCodeTree(String unitId);

        void myBpSymptomMarkersAdd(TrackRecordRequestBean trackRecordRequestBean, boolean isSend);

        void sendAlertSymptomMarkersById(String id);

        void uploadImage(String path);

    }

}
