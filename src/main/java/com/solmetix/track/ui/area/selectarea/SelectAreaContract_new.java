/*
 * Defines the contract between the area-selection screen and its presenter. The presenter sends
 * device counts, fault and offline filter data, area lists for each level, and follow-state
 * changes back through these View callbacks.
 */
package com.solmetix.track.ui.area.selectarea;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel_new;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.MyAttention;

import java.util.List;

public interface SelectAreaContract_new {
    interface Presenter extends BasePresenter<View> {
        /**
         * The presenter stores the fifth argument as a search keyword and sends its own equipType
         * field in the query.
         */
        void getDeviceNum(String regionId,String areaId,String fieldId,String levelType,String equipType);
        void getFaultDeviceNum(String regionId,String areaId,String fieldId);
    }

    interface View extends BaseView {

        void getDeviceNumResult(DeviceNumBean bean);

        void getDeviceFiterResult(BaseBean<List<DeviceTroubleFilterBean>> deviceTroubleFilterBean);
        /**
         * flag holds the level number that was requested; parent is the area whose children are in
         * the list.
         */
        void getLevelAreaListSuccess(List<AreaLevel_new> list, int flag, AreaLevel_new parent);

        void addAttentionSuccess(MyAttention attention);
        void deleteAttentionSuccess(MyAttention attention);

        /**
         * The presenter passes true as isSelect in every call it makes.
         */
        void updateAttentionStatusUI(boolean isAttention,boolean isSelect);
        void getAttentionListSuccess(List<MyAttention> myAttentions);
        void goSelectAreaByAttention(MyAttention myAttention);
    }

}
