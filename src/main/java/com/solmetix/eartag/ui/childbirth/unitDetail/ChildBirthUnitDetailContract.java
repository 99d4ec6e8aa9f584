/*
 * Declares both sides of the unit detail screen: the presenter's unit-detail request, and the view
 * callbacks for that response and for the birth count.
 */
package com.solmetix.eartag.ui.childbirth.unitDetail;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BirthCount;
import com.solmetix.entity.PinpointNewUnitBean;

/** 单元详情 MVP 契约。 */
public interface ChildBirthUnitDetailContract {

    interface Presenter extends BasePresenter<View> {

        /** 查询单元下的栏位详情列表。 */
        void getChildBirthUnitDetail(String filed, String roomType, String unit, String boarId, String page);
    }

    interface View extends BaseView {



        /** 分娩数量统计回调，请求失败时为 null。 */
        void getBirthCountSuccess( BirthCount data);
        /**
         * Receives the whole response wrapper; the view unwraps the payload itself.
         */
        void getChildBirthUnitDetail(BaseBean<PinpointNewUnitBean> data);

    }
}
