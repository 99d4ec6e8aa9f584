/*
 * Pairs each Presenter request with a View callback of matching name. Every network call the
 * commit screen makes thus has one method where its answer arrives.
 */
package com.solmetix.track.ui.deviceservice.commit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.CommitTroubleBean;
import com.solmetix.track.entity.CommitTroubleResultBean;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.NoPloyedStatuBean;
import com.solmetix.track.entity.UnlineUnKnowBean;

import java.util.List;

public interface CommitMistakeContract {
    interface Presenter extends BasePresenter<View> {
        //添加故障信息
        void addTrouble(CommitTroubleBean troubleBean);

        //获取未部署未知状态的列表
        void getNotPloyedStatus();

        //获取离线未知状态的列表
        void getUnlineUnKnowStatus();

        void getIpBySegmentId(String segmentName, String unit);

        /**
         * The commit screen calls this to reload a single device, both on manual refresh and after
         * a successful submit.
         */
        void getOperationDeviceList(String areaId, String regionId, String fieldId, String roomTypeId, String segmentId, String unit);
    }

    interface View extends BaseView {
        void addTroubleResult(BaseBean<CommitTroubleResultBean> data);

        void getNotPloyedStatusResult(BaseBean<List<NoPloyedStatuBean>> data);

        void getUnlineUnKnowStatusResult(BaseBean<List<UnlineUnKnowBean>> data);

        /**
         * Receives the unwrapped string, or "" when the lookup fails.
         */
        void getIpBySegmentIdResult(String data);

        void getOperationDeviceListData(BaseBean<DeviceServiceBean> data);
    }
}
