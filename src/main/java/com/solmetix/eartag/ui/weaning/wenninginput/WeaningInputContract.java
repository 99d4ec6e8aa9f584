/*
 * Defines how the weaning entry screen and its presenter talk: the presenter submits an
 * AddWeanningBean, and the server reply comes back through the view's insertWeaningDetailResult.
 */
package com.solmetix.eartag.ui.weaning.wenninginput;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AddWeanningBean;
import com.solmetix.entity.AddWeanningResultBean;

public interface WeaningInputContract {

    interface View extends BaseView {
        /**
         *  断奶单据录入
         */
        void insertWeaningDetailResult(BaseBean<AddWeanningResultBean> baseInfo);
    }

    interface Presenter extends BasePresenter<WeaningInputContract.View> {
        /**
         *  断奶单据录入
         */
        void insertWeaningDetail(AddWeanningBean bean);

    }
}
