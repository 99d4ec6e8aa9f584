/*
 * Defines the MVP contract for the pinpoint screen. The presenter offers two requests: field info,
 * and a list query driven by a PinpointListDataBody. The view receives each raw BaseBean response,
 * plus a separate callback for the HR user list.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnew;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointListDataBody;

import java.util.List;

public interface PinpointNewMainContract {
    interface View extends BaseView {
        void getFieldInfo(BaseBean<FieldInfoBean> fieldInfoBeanBaseBean);

        void getPinpointListData(BaseBean<PinpointListDataBean> pinpointListDataBeanBaseBean);

        void getHRFieldSuccess(List<HRUserInfor> hrUserInfors);
    }

    interface Presenter extends BasePresenter<View> {
        void getFieldInfo();

        void getPinpointListData(PinpointListDataBody body);
    }

}
