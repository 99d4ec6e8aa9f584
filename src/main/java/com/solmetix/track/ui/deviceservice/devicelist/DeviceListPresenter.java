/*
 * Turns each View request into a TrackRepository2 call obtained from getModel(), subscribes an
 * ApiObserver built with this presenter, and forwards successful replies to the matching View
 * callback. getDeviceNum drops replies with null data, but the other methods pass the whole reply
 * on and leave null checks to the View. Each onError override only delegates to ApiObserver, so a
 * failure produces no View callback.
 */
package com.solmetix.track.ui.deviceservice.devicelist;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.MainteancePersonBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.TrackRepository2;

/**
 * Every method casts getModel() to TrackRepository2 and reaches the View through getView().
 */
public class DeviceListPresenter extends BasePresenter2<DeviceListContract.View> implements DeviceListContract.Presenter {


     public DeviceListPresenter(DeviceListContract.View view) {
          super(view);
     }


     /**
      * Arguments pass through unchanged. The reply goes to getOperationDeviceListData, which
      * decides whether to replace or append.
      */
     @Override
     public void getOperationDeviceList(String farmNum, String pageNum, String pageSize, String shedNum, String filterName, String deviceName) {
          ((TrackRepository2) getModel()).getOperationDeviceList(farmNum, pageNum, pageSize, shedNum, filterName, deviceName)
                  .subscribe(new ApiObserver<BaseBean<DeviceServiceBean>>(this) {
                       @Override
                       public void onSuccess(BaseBean<DeviceServiceBean> deviceServiceBeanBaseBean) {
                            // The base observer handles the reply first, and then the whole
                            // BaseBean goes to the View.
                            super.onSuccess(deviceServiceBeanBaseBean);
                            DeviceListPresenter.this.getView().getOperationDeviceListData(deviceServiceBeanBaseBean);
                       }

                       @Override
                       public void onError(Throwable e) {
                            super.onError(e);
                       }
                  });
     }

     @Override
     public void getDeviceNum(String farmNum, String runingNum, String orgId, String regionLevel, String overhaulingNum) {
          ((TrackRepository2) getModel()).getDeviceNum(farmNum, runingNum, orgId, regionLevel, "")
                  .subscribe(new ApiObserver<BaseBean<DeviceNumBean>>(this) {
                       @Override
                       public void onSuccess(BaseBean<DeviceNumBean> deviceNumBeanBaseBean) {
                            super.onSuccess(deviceNumBeanBaseBean);
                            // A reply without data is dropped, so the View keeps its previous
                            // counts and its cached deviceNumBean.
                            if (deviceNumBeanBaseBean.getData() != null) {
                                 DeviceListPresenter.this.getView().getDeviceNumResult(deviceNumBeanBaseBean.getData());
                            }
                       }

                       @Override
                       public void onError(Throwable e) {
                            super.onError(e);
                       }
                  });
     }

     /**
      * The reply feeds getDeviceFiterResult, which uses the View's filterType to label the popup's
      * leading entry.
      */
     @Override
     public void getUnPloyedDeviceNum(String regionNum) {
          ((TrackRepository2) getModel()).getUnPloyedDeviceNum(regionNum).subscribe(new ApiObserver<BaseBean<List<DeviceTroubleFilterBean>>>(this) {
               @Override
               public void onSuccess(BaseBean<List<DeviceTroubleFilterBean>> response) {
                    super.onSuccess(response);
                    DeviceListPresenter.this.getView().getDeviceFiterResult(response);
               }

               @Override
               public void onError(Throwable e) {
                    super.onError(e);
               }
          });
     }

     /**
      * Two empty strings are sent ahead of the region number. getOfflineDeviceNum uses the same
      * argument shape and the same View callback.
      */
     @Override
     public void getFaultDeviceNum(String regionNum) {
          ((TrackRepository2) getModel()).getFaultDeviceNum("", "", regionNum).subscribe(new ApiObserver<BaseBean<List<DeviceTroubleFilterBean>>>(this) {
               @Override
               public void onSuccess(BaseBean<List<DeviceTroubleFilterBean>> response) {
                    super.onSuccess(response);
                    DeviceListPresenter.this.getView().getDeviceFiterResult(response);
               }

               @Override
               public void onError(Throwable e) {
                    super.onError(e);
               }
          });
     }

     @Override
     public void getOfflineDeviceNum(String regionNum) {
          ((TrackRepository2) getModel()).getOfflineDeviceNum("", "", regionNum).subscribe(new ApiObserver<BaseBean<List<DeviceTroubleFilterBean>>>(this) {
               @Override
               public void onSuccess(BaseBean<List<DeviceTroubleFilterBean>> response) {
                    super.onSuccess(response);
                    DeviceListPresenter.this.getView().getDeviceFiterResult(response);
               }

               @Override
               public void onError(Throwable e) {
                    super.onError(e);
               }
          });
     }

     /**
      * Region numbers are passed as given. The View calls this with empty first and second values
      * from initData, and with real ones after a maintainer update event.
      */
     @Override
     public void getManitenancePerson(String regionNum1, String regionNum2, String regionNum3, String regionLevel) {
          ((TrackRepository2) getModel()).getManitenancePerson(regionNum1, regionNum2, regionNum3, regionLevel)
                  .subscribe(new ApiObserver<BaseBean<MainteancePersonBean>>(this) {
                       @Override
                       public void onSuccess(BaseBean<MainteancePersonBean> personBean) {
                            super.onSuccess(personBean);
                            // The View handles a null reply or an empty name by showing the
                            // add-person link.
                            DeviceListPresenter.this.getView().getManitenancePerson(personBean);
                       }

                       @Override
                       public void onError(Throwable e) {
                            super.onError(e);
                       }
                  });
     }
}
