/*
 * Declares the view/presenter contract for the pop-up. The presenter answers search,
 * pregnancy-age, boar-change, field-check and submit calls through the View callbacks, and
 * View.showError covers failures.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit.UpPigNewPop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BoarPreDayOldBean;
import com.solmetix.entity.CheckOtherFeildBody;
import com.solmetix.entity.SearchEartagListBean;

import java.util.List;

public interface UpPigNewPopContract {
    /**
     * Callbacks the presenter invokes with server results.
     */
    interface View extends BaseView {
        void getSearchEartagList(BaseBean<List<SearchEartagListBean>> data);

        void getSearchEartagListMating(List<SearchEartagListBean> data);

        void getBoarPreDayOldSuccess(BoarPreDayOldBean body);

        void showError();

        void boarChgInfoSuccess(String boarid,boolean isSuccess);

        void checkOtherFieldSuccess(String boarid, BaseBean<Object> body, String zhiyiFnumOfRows);

        void upNewPigSuccess(BaseBean<Object> body);
    }


    /**
     * The boarid passed to checkOtherField comes back unchanged in checkOtherFieldSuccess.
     */
    interface Presenter extends BasePresenter<View> {


        void getFieldUnitTmpSty(String boarid, String zhiyiFnumOfRows);

        void checkOtherField(String boarid, CheckOtherFeildBody requestParams);

        void upNewPig(String boarid, CheckOtherFeildBody requestParams);
    }
}
