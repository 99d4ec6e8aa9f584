/*
 * Declares the two sides of the mating list screen. The View methods receive the results of the
 * matching Presenter calls: the managed field, batch-number suggestions, the HR record, a page of
 * mating batches, and the usability check for a tapped batch.
 */
package com.solmetix.eartag.ui.mating;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BatchListBean;
import com.solmetix.entity.BatchNoBean;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HRUserInfor;

public interface MatingMainContract {
    interface View extends BaseView {

        void getFactoryArea(FactoryAreaBean bean);//获取场区
        void getBatchNoList(BaseBean<BatchNoBean> bean);//获取批次号集合

        void getHrFieldSuccess(HRUserInfor bean);

        void getMatingMainList(BatchListBean bean);
        /**
         * Gets back the same batch the check was started for, so the caller can build the detail
         * launch from it.
         */
        void getBatchOrgNewSuccess(BatchOrNewBean bean,BatchListBean.list batchlist);//验证新批次

    }

    interface Presenter extends BasePresenter<View> {
        void getFactoryArea(String managerId);

        void getBatchNoList(String factoryId,String filter,String startTime,String endTime);

        void getHrField();

        /**
         * pageNum is 1-based, and empty strings stand for no batch, date or text filter.
         */
        void getMatingMainList(String factoryId,int pageNum,int pageSize,String batchNo,String startTime,
                               String endTime,String filter);

        void getBatchOrgNew(BatchListBean.list batchlist);
    }
}
