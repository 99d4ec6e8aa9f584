/*
 * Declares a view and presenter pair for a paged batch-number lookup. The presenter takes a
 * station number, start index, page size and batch number, and the view receives either the
 * batch-number bean or an error.
 */
package com.solmetix.eartag.utils;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.entity.GrstationBatchNoBean;

public interface InputDialogbottomContract {

    interface View extends BaseView {

        void getGrstationBatchNo(GrstationBatchNoBean grstationBatchNoBean);

        void showError();

    }

    interface Presenter extends BasePresenter<View> {

        void GrstationBatchNo(String stationNo, int startIndex, int PageSize,String batchNo);
    }
}
