/*
 * Pairs the batch screen's view callbacks with the two presenter requests: one for the user's HR
 * field and one for a page of batches.
 */
package com.solmetix.eartag.ui.eartaginput.eartagaddnew;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EartagAddNewBody;
import com.solmetix.entity.HRUserInfor;

import java.util.List;

public interface EartagAddNewContract
{
    interface View extends BaseView
    {
        void getHRFieldSuccess(List<HRUserInfor> list);

        /**
         * Receives null when the request failed or returned no usable data.
         */
        void getDataList(BaseBean<BatchListData> data);
    }

    interface Presenter extends BasePresenter<View>
    {
        void getHrField();

        void getDataList(EartagAddNewBody body);
    }
}
