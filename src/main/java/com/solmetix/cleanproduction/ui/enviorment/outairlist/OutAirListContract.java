/*
 * Pairs the list screen with its presenter: each Presenter method starts one request and its
 * result arrives on the matching View method; the three actions take a comma-separated string of
 * row ids, and the list request takes the query map built by the activity.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairlist;

import com.solmetix.cleanproduction.entity.OutAirListBean;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.HashMap;

public interface OutAirListContract {
    interface View extends BaseView{
        void getOutAirListResult(OutAirListBean data);
        void check_OutAirResult(BaseBean data);
        void del_OutAirResult(BaseBean data);
        void uncheck_OutAirResult(BaseBean data);
    }
    interface Presenter extends BasePresenter<View>{
        void check_OutAir(String ids);
        void del_OutAir(String ids);
        void uncheck_OutAir(String ids);
        void getOutAirList(HashMap map);
    }
}
