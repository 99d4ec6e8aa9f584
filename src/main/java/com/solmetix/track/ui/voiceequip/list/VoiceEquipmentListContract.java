/*
 * Pairs the list screen's callbacks with the presenter's requests. The View receives page results
 * and device counts, while the Presenter fetches counts from a key map, loads filter options for a
 * field, and starts an export for the three location ids.
 */
package com.solmetix.track.ui.voiceequip.list;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.VoiceDeviceNumBean;
import com.solmetix.track.entity.VoiceListBean;

import java.util.HashMap;

interface VoiceEquipmentListContract {

    interface View extends BaseView {

        void getMaintenanceListSuccess(BaseBean<VoiceListBean> bean);

        void getBpSoundDevice_NumResult(BaseBean<VoiceDeviceNumBean> model);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The map keys and value types are those built in the activity's loadCount.
         */
        void getBpSoundDevice_Num(HashMap map);

        void getFilterCondition(String fieldId);

        void getBpSoundDevice_export(String regionId, String areaId, String fieldId);
    }
}
