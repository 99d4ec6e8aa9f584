/*
 * Declares both sides of the end-measurement screen: the requests the presenter must offer and the
 * callbacks through which the view receives their results. The presenter loads, adds and updates
 * an evaluation record, uploads images, and looks up unit and ear-tag data.
 */
package com.solmetix.eartag.ui.boar.endmeasure;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BoarUnitStyListEntity;
import com.solmetix.entity.BoarsEartagIsEistBean;
import com.solmetix.entity.InEndEvalDetailBean;
import com.solmetix.entity.InEndEvalResultBean;

import java.util.Map;

public interface EndMeasureContract {

    interface Presenter extends BasePresenter<View> {
        void getDetailData(String endEvalId);

        void addEndEvalData(Map<String, Object> map);

        void updEndEvalData(Map<String, Object> map);

        void uploadImage(String key, String imagePath, String endEvalId, Map<String, Object> map);

        void getFieldUnitSty(String fieldId, Integer stage, String sex);

        void getBoarUnitSty(String sex, String postCode, boolean isAdd);

        /**
         * The tag object is not sent anywhere; the presenter hands it back unchanged in the view's
         * isUserEartag callback, so the caller can tell which request a reply belongs to.
         */
        void isUserEartag(Object tag,String fieldId, String earCard, String boarId);


    }

    interface View extends BaseView {
        void getDetailData(InEndEvalDetailBean bean);
        void updEndEvalData(BaseBean<InEndEvalResultBean> evalResultBeanBaseBean);
        void isUserEartag(Object tag,BaseBean<BoarsEartagIsEistBean> boarsEartagIsEistBeanBaseBean);

        void getBoarUnitStySuccess(BoarUnitStyListEntity bean,boolean isAdd);
    }
}
