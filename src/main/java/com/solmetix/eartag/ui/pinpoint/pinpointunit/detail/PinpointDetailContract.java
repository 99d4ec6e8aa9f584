/*
 * Pairs the detail presenter, which takes the ear card, batch and segment id, with the view that
 * receives the resulting BaseBean.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit.detail;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PigDetailInfoBean;

public interface PinpointDetailContract {

    interface Presenter extends BasePresenter<View> {
        void getDetailInfo(String cardNo, String batchNo, String fsegmentId);
    }

    interface View extends BaseView {
        void pigDetailInfo(BaseBean<PigDetailInfoBean> data);
    }
}
