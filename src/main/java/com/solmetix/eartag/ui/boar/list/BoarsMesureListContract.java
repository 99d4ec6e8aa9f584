/*
 * Declares the contract between the boar measurement list screen and its presenter: the presenter
 * offers the field lookup and the ear tag check, and the view receives picker selections, list
 * pages, field lists and ear tag check results.
 */
package com.solmetix.eartag.ui.boar.list;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BoarsEartagIsEistBean;
import com.solmetix.entity.BoarsMeasureList;
import com.solmetix.entity.HRUserInfor;

import java.util.List;

public interface BoarsMesureListContract {

    interface Presenter extends BasePresenter<View> {
        void getHrField();
        /**
         * The presenter does not read code and tag; it returns them with the response.
         */
        void isUserEartag(final int code, Object tag , String enterpriseID ,String fieldID , String eartag);
    }

    interface View extends BaseView {
        void selectStartTimeSuccess(String startTime);

        void selectEndTimeSuccess(String endTime);

        void selectCheckTypeSuccess(String checkType);

        /**
         * Called with null when the list request fails.
         */
        void getBoarsMeasureListSuccess(BoarsMeasureList mBoarsMeasureList);
        void getHRFieldSuccess(List<HRUserInfor> userInfors);
        void isUserEartag(final int code,Object tag ,BaseBean<BoarsEartagIsEistBean> mBean);

    }
}
