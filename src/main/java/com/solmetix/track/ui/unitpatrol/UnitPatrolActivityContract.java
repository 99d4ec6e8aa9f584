/*
 * Declares the two sides of the unit patrol screen's presenter contract. View lists the callbacks
 * the screen receives when data or command results arrive, and Presenter lists the requests it can
 * make, from token lookup and car, camera and light control to breeder and stock info. Presenter
 * is typed to View through BasePresenter<View>, so an implementation reports results through these
 * View methods. The contract holds no state and fixes no call order of its own.
 */
package com.solmetix.track.ui.unitpatrol;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.track.entity.BreederInfoBean;
import com.solmetix.track.entity.CarCameraEntity;
import com.solmetix.track.entity.EarlyWarningBean;
import com.solmetix.track.entity.EnvDataEntity;
import com.solmetix.track.entity.ISCUrlBean;
import com.solmetix.track.entity.JSHKTrack;
import com.solmetix.track.entity.TrackStockInfoBean;

import java.util.HashMap;

public interface UnitPatrolActivityContract {
    interface View extends BaseView {
        /**
         * 获取密钥id 和 token 的回调
         */
        void tokenByClientIdSuccess(String unifyCode, String token);

        /**
         * 智能饲喂获取环控仪和户外摄像头信息
         */
        void getEnvDataSuccess(EnvDataEntity.DataBean result, boolean visibleLight);

        /**
         * Delivers the camera entity together with a weight string.
         * UnitOperaFragment.setCameraBean accepts this same entity type.
         */
        void getCameraInfoSuccess(CarCameraEntity.DataBean.NormalBean normalBean, String barpWeight);

        void onEarlyWarningSuccess(EarlyWarningBean result);

        void getShotPicPermission(boolean hasPermission);

        //远程控制权限标识
        void getAppletParamsSuccess(JSHKTrack result, boolean takeUnitFromResponse);

        void getCarVersion(boolean isNewVersion);

        /**
         * The line name (camera IP name and special line) is passed along with the chosen address and port.
         */
        void getBestIPResult(String iscIp, String iscPort, String ipWayName);

        void getIscUrlResult(ISCUrlBean jsonObject);

        void getBreederInfoResult(BreederInfoBean breederInfoBean);

        void updateVisibleLightStatus(boolean isShow);

        /**
         * Takes a view id and a state, the same shape as UnitSetFragment.setSwitchChecked, which
         * acts only on its two camera switch ids.
         */
        void unitSetFragmentUpdateSwitchStatus(int viewId, boolean isCheck);

        void getFieldStockInfoResult(TrackStockInfoBean.RowsDTO result);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取密钥id 和 token
         */
        void tokenByClientId(String clientId, String unifyCode);

        /**
         * 上传异常信息
         */
        void sendWarnRecord(String areaId, String fieldId, String segmentId, String roomTypeId,
                            String unitId, String unitName, String sty, String warnType);

        /**
         * 控制小车
         */
        void controlCar(int viewId, String cmdName);

        /**
         * 控制红外摄像头
         */
        void controlRedCamera(int viewId, boolean open);

        void moveCarToPostion(int index);

        /**
         * 设置当前角度为预置点
         */
        void setCurrentAngleCameraPreset(HashMap params);

        /**
         * 设置预置点大小
         */
        void changePreset(String cameraNum, int type);

        /**
         * 移动到预置点
         */
        void skipCameraPreset(HashMap params);

        /**
         * All three values are plain strings, so the compiler does not check their order.
         */
        void upDateCameraStaus(String number, String camera_status, String camera_type);

        /**
         * 获取户外小车信息
         */
        void getCarCameraInfo(String unitId, boolean visibleLight);

        void getEarlyWarningGrade(String unitNo, String companyNo);

        void get_IscUrl(String cameraNum, boolean isSub);

        void getBestIP(CarCameraEntity.DataBean.NormalBean normalBean);

        /**
         * Takes a raw HashMap, so the compiler checks neither its keys nor its values.
         */
        void upLoadSpeed(HashMap map);

        /**
         * Takes a plain int with no range. The settings panel keeps its own speeds between 1 and
         * 5.
         */
        void setCarspeed(int speed);

        void getCarVersion(String company);

        /**
         * Has the same toggle id and state pair that UnitOperaFragment passes to its activity's
         * toggleLight.
         */
        void toggleLight(int toggleId, boolean isChecked);

        void getBreederInfo(String name, String company, String userNo, String token);

        void getFieldStockInfo(String token, String userNo);
    }

}
