/*
 * Declares the contract between the unit list screen and its presenter. The presenter takes every
 * request parameter as a string, and the view receives results through callbacks: a unit page
 * through getUnitListSuccess or getUnitListFalse, device status through getDeviceStatus and filter
 * options through getFilterCondition.
 */
package com.solmetix.track.ui.unitlist;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.DeviceCountBean;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.FilterConditionBean;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.UnitDeviceStatuBean;

/**
 * @Description: 单元列表的受控对象
 */
public interface UnitListContract {

    interface View extends BaseView {
        /**
         * Receives the whole response wrapper rather than only the data bean.
         */
        void getUnitListSuccess(BaseBean<DeviceListResp.DataBean> result);

        /**
         * Failure callback that carries no reason; Error takes a message instead.
         */
        void getUnitListFalse();

        void getDeviceCountResult(DeviceCountBean deviceCountBean);

        void getDeviceStatus(UnitDeviceStatuBean.DataBean deviceStatus);

        void getFilterCondition(FilterConditionBean.DataBean conditionBean);

        /**
         * Receives the affected row together with the attention result for it.
         */
        void onAddAttentionSucceed(DeviceListResp.DataBean.RowsBean rowsBean, MyAttention myAttention);

        void updateAttentionStatusUI(DeviceListResp.DataBean.RowsBean rowsBeans);

        void Error(String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Every filter and paging value, page number and page size included, is passed as a
         * string.
         */
        void getUnitList(
                String token,
                String farmId,
                String orgId,
                String roomClassCode,
                String isCoughDevice,
                String earlyWarningGrade,
                String barDevStatus,
                String weight,
                String barType,
                String barState,
                String deviceState,
                String propertyName,
                String pageNum,
                String pageSize,
                String barGroupName,
                String unitNum,
                String pigHouseName
        );

        /**
         * Its result type matches View.getDeviceStatus.
         */
        void getDeviceStatus(
                String farmId,
                String orgId,
                String propertyName,
                String time
        );

        void getFilterCondition(String token);
    }

}
