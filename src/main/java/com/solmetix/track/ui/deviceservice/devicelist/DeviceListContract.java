/*
 * Declares the presenter-view pair for the device list: the Presenter issues list, count, filter
 * and maintainer requests, and the View receives each reply through its own callback.
 */
package com.solmetix.track.ui.deviceservice.devicelist;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.MainteancePersonBean;

import java.util.List;

public interface DeviceListContract {

     interface View extends BaseView {
          void getOperationDeviceListData(BaseBean<DeviceServiceBean> serviceBeanBaseBean);

          void getDeviceNumResult(DeviceNumBean deviceNumBean);

          /**
           * This callback is shared by the three status filter queries, so the implementation has
           * to know which query it issued.
           */
          void getDeviceFiterResult(BaseBean<List<DeviceTroubleFilterBean>> filterBeanBaseBean);

          void getManitenancePerson(BaseBean<MainteancePersonBean> personBean);
     }

     interface Presenter extends BasePresenter<View> {
          /**
           * Every argument is a string, including the page number and page size.
           */
          void getOperationDeviceList(String farmNum, String pageNum, String pageSize, String shedNum, String filterName, String deviceName);

          void getDeviceNum(String farmNum, String runingNum, String orgId, String regionLevel, String overhaulingNum);

          void getUnPloyedDeviceNum(String regionNum);

          void getFaultDeviceNum(String regionNum);

          void getOfflineDeviceNum(String regionNum);

          void getManitenancePerson(String regionNum1, String regionNum2, String regionNum3, String regionLevel);
     }
}
