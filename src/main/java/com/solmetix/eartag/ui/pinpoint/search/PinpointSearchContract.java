/*
 * MVP contract for the unit search screen: the presenter takes four record fields and fetches the
 * unit's tag list, and the view either receives the list or just stops refreshing.
 */
package com.solmetix.eartag.ui.pinpoint.search;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;

public interface PinpointSearchContract {


    interface View extends BaseView {
        void pageListData(BaseBean<PinpointUnitUnColumnBean> data);

        void refreshFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void getPageListData(String fieldCode, String roomId, String unit, String fbindType);
    }


}
