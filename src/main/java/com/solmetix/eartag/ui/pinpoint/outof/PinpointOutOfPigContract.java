/*
 * Declares the calls between the pig move-out screen and its presenter: the presenter loads a
 * unit's animals and submits ear cards, and the view receives the unit list, the submit result or
 * an error message.
 */
package com.solmetix.eartag.ui.pinpoint.outof;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;

import java.util.List;

public interface PinpointOutOfPigContract {
    interface View extends BaseView {
        //获取场区的单元数据
        void unitDataList(List<PinpointUnitUnColumnBean.UnitItemBean> units);
        //赶猪操作
        void outOfPigSuccess(BaseBean<Object> baseBean);
        //错误信息
        void onError(String error);
    }

    interface Presenter extends BasePresenter<PinpointOutOfPigContract.View> {
        //获取场区的单元数据
        void getUnitList(String fieldCode, String roomType, String unit,
                         String bindType);
        //提交需要赶出的耳牌
        void outOfPig(List<String> earCards);
    }
}
