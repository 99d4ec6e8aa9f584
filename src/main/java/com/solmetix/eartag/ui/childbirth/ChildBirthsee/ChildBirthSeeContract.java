/*
 * Pairs the record-viewing screen with its presenter: the presenter fetches a birth record by id,
 * and the view gets the wrapped response.
 */
package com.solmetix.eartag.ui.childbirth.ChildBirthsee;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.SeePigInfoBean;

public interface ChildBirthSeeContract {

    public interface View extends BaseView {
        void getPigInfo(BaseBean<SeePigInfoBean> data);
    }

    interface Presenter extends BasePresenter<ChildBirthSeeContract.View> {
        void getPigInfo(String id);
    }
}
