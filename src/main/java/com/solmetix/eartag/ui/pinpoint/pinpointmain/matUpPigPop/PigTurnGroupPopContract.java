/*
 * The MVP contract for the batch-transfer popup. Each Presenter method issues one request and
 * answers through its matching View callback. The popup chains these calls: batch list, then
 * capacity check, then batch change, then pen binding.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointmain.matUpPigPop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.CheckOtherFeildBody;
import com.solmetix.entity.ChildBirthBillBean;
import com.solmetix.entity.MatingBatchNo;
import com.solmetix.entity.MotherPigInfoBean;
import com.solmetix.entity.UpPigBean;
import com.solmetix.entity.UpPigBody;

import java.util.HashMap;
import java.util.List;

public interface PigTurnGroupPopContract {

    interface View extends BaseView {

        void getBeathInfoList(BaseBean<List<MatingBatchNo>> groupInBean);

        void showError();

        /**
         * eartagId is the ear card from the request body, and fId is the pen id passed through
         * unchanged.
         */
        void upNewPigSuccess(BaseBean<Object> objectBaseBean, String eartagId, int fId);

        /**
         * The first argument may be null. The second is the batch that was checked, returned so
         * the view can name it.
         */
        void getBatchOrgNewSuccess(BatchOrNewBean batchOrNewBean, MatingBatchNo matingBatchNo);

        void changeBatchV2Success(BaseBean<UpPigBean> upPigBeanBaseBean, HashMap<ChildBirthBillBean.RowDataDTO.CellDataDTO, MotherPigInfoBean> temPigInfoMap);
    }

    interface Presenter extends BasePresenter<View> {

        void getBeathInfoList(String fid, String scurJobNo);

        void upNewPig(String unitName, CheckOtherFeildBody otherFieldInfoBody, int fId);

        void getBatchOrgNew(MatingBatchNo beathNoBean);

        /**
         * The map is carried through untouched and handed back in changeBatchV2Success.
         */
        void changeBatchV2(UpPigBody upPigBody, HashMap<ChildBirthBillBean.RowDataDTO.CellDataDTO, MotherPigInfoBean> temPigInfoMap);
    }
}
