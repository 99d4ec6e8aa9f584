/*
 * Defines the contract between the unit screen and its presenter. The presenter loads a unit,
 * searches ear cards and clears a unit, each keyed by field, room type and segment, and reports
 * back through the view's four callbacks.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;

import java.util.List;

public interface PinpointUnitColListContract {

    interface View extends BaseView {
        void pageListData(BaseBean<PinpointUnitUnColumnBean> baseBean);
        void refreshFinish();

        /**
         * pageNum is the page that was requested, handed back with its results.
         */
        void searchDataList(List<PinpointEarcardSearchBean> dataList, int pageNum);

        void unitClearSuccess();
    }

    interface Presenter extends BasePresenter<PinpointUnitColListContract.View> {
        void getPageListData(String fFieldId, String fRoomType, String fSegmentID, String fBindType);

        void searchKey(int pageNum, String searchKey,
                       String fFieldId, String fSegmentID, String fRoomType);

        void clearUnitData(String fFieldId, String fRoomType, String fSegmentID);
    }
}
