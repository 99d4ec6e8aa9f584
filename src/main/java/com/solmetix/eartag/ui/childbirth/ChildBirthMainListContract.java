/*
 * Defines the view and presenter roles for the nursing-sow batch list screen. Each presenter
 * method starts one request, and the matching view method receives its result: the farm area, the
 * HR record, a page of the main list, or the batch dropdown list.
 */
package com.solmetix.eartag.ui.childbirth;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.GestationMainListBody;
import com.solmetix.entity.HRUserInfor;

public interface ChildBirthMainListContract {
    interface View extends BaseView {
        /**
         * Receives the farm area. The activity's first list load starts from here.
         */
        void getFactoryArea(FactoryAreaBean mBean);

        /**
         * Also called with null when the request fails.
         */
        void getChildBirthMainList(ChildBirthMainListBean mBean);

        /**
         * Receives only the first HR record returned for the user.
         */
        void getHRFieldSuccess(HRUserInfor aBoolean);

        void getBatchNoList(ChildBirthMainListBean mBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The activity passes the current user id here.
         */
        void getFactoryArea(String fieldId);

        void getHrField();

        /**
         * pageIndex is 1-based. The body holds the field id, batch text and date range.
         */
        void getChildBirthMainList(int pageIndex,int pageSize,GestationMainListBody body);

        void getBatchNoList(int pageIndex,int pageSize,GestationMainListBody body);
    }
}
