/*
 * Runs the voice-equipment binding screen. Each public method sends one request through the
 * TrackRepository2 model and reports the outcome to the GdVoicEquipContract.View, often with a
 * short toast. Binding takes two steps in order: queryBpSoundDevice looks up the device and stores
 * its record id in bindId, and bindSoundDevice sends nothing until that id is non-empty.
 * loadAreaLevels fetches the area tree once, caches it in areaLevels and hands it to
 * showPlacePopup, which passes the user's selection back to the view. Image upload, bind-image
 * lookup and rebinding are independent one-shot requests.
 */
package com.solmetix.track.ui.voiceequip.bind;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.RequestBody;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.api.UpLoadUtil;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.MCUBind;
import com.solmetix.track.entity.ReqAreaLevel;
import com.solmetix.track.entity.ReqChangeMobileBindUnit;
import com.solmetix.track.entity.SoundEquipmentBind;
import com.solmetix.track.entity.UpLoadImageBean;
import com.solmetix.track.entity.VoiceCheckBean;
import com.solmetix.track.popup.Pop_SelectPlace;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.TrackRepository2;

/**
 * 语音设备绑定P
 */
public class GdVoicEquipPresenter extends BasePresenter2<GdVoicEquipContract.View> implements GdVoicEquipContract.Presenter {
    /**
     * Area tree cache, filled by a successful loadAreaLevels call; while it stays null, each call
     * fetches again.
     */
    public List<AreaLevel> areaLevels;
    /**
     * Created lazily by the first showPlacePopup call and reused afterwards, so it keeps the list
     * it was built with.
     */
    public Pop_SelectPlace placePopup;
    /**
     * Record id of the device found by the latest queryBpSoundDevice, or an empty string when no
     * device was found; null until that query first succeeds.
     */
    public String bindId;


    public GdVoicEquipPresenter(GdVoicEquipContract.View rootView) {
        super(rootView);
    }


    /**
     * 校验大房间
     */
    public void checkBigRoomUnit(String unitId, String jobNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("unitId", unitId);
        params.put("jobNo", jobNo);
        ((TrackRepository2) getModel())
                .getBigRoomUnit(params)
                .subscribe(new ApiObserver<BaseBean<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Boolean> t) {
                        super.onSuccess(t);
                        // The view gets true only for status 200 with a true payload; any other
                        // status, a false payload or a network error all report false.
                        if (t.getStatus() == 200 && t.getData()) {
                            getView().getBigRoomUnit(true);
                        } else {
                            getView().getBigRoomUnit(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getBigRoomUnit(false);
                    }
                });
    }

    /**
     * 获取区域信息
     *
     * @param level 请求级别
     */
    @SuppressLint("CheckResult")
    public void loadAreaLevels(GdVoicEquipActivity activity, String level, String parentId) {
        // Once the tree is cached, level and parentId are ignored and the cached tree is shown
        // again.
        if (areaLevels == null) {
            // No request is sent when ApiEndpoints reports true for this endpoint name, so no
            // popup appears either.
            if (ApiEndpoints.getInstance().isAllowed("GDGetListDataForTree")) {
                return;
            }
            ReqAreaLevel params = new ReqAreaLevel();
            params.setLevel("" + level);
            params.setParentId(parentId);
            params.setIsRoomType("1");

            // Levels "4" and "5" add the pig-room flag; for example, level "3" sends only
            // isRoomType "1".
            if ("4".equals(level) || "5".equals(level)) {  //查询到猪舍级
                params.setIsPigRoomType("1");
            }

            ((TrackRepository2) getModel())
                    .getAreaLevelTree(params)
                    .subscribe(new ApiObserver<BaseBean<List<AreaLevel>>>(this) {
                        @Override
                        public void onSuccess(BaseBean<List<AreaLevel>> t) {
                            super.onSuccess(t);
                            // If the response carries no data, areaLevels stays null, so the next
                            // call requests the tree again.
                            areaLevels = t.getData();
                            showPlacePopup(activity, areaLevels);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            showPlacePopup(activity, areaLevels);
        }
    }


    /**
     * 获取音频设备信息
     */
    public void queryBpSoundDevice(String deviceId) {
        HashMap param = new HashMap<String, Object>();
        param.put("deviceId", deviceId);

        // Same endpoint gate as in loadAreaLevels: when isAllowed returns true the lookup is
        // skipped and bindId keeps its old value.
        if (ApiEndpoints.getInstance().isAllowed("BpSoundDevice_list")) {
            return;
        }

        ((TrackRepository2) getModel())
                .checkBpSoundDevice(param)
                .subscribe(new ApiObserver<BaseBean<VoiceCheckBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<VoiceCheckBean> t) {
                        super.onSuccess(t);

                        // Only the first row is used, even when the query returns several.
                        if (t.getData() != null && t.getData().getRows() != null && t.getData().getRows().size() > 0) {
                            VoiceCheckBean.Rows rows = t.getData().getRows().get(0);
                            String status = rows.getStatus();
                            bindId = rows.getId();
                            String statusOnline = rows.getStatusOnline();
                            // The device counts as registered only when its status is exactly
                            // "AUDITED"; with any other status the view gets false, with the row
                            // still attached.
                            boolean registered = status.equals("AUDITED");
                            getView().getBpSoundResult(registered, statusOnline, rows);
                        } else {
                            // Clearing bindId here makes a later bindSoundDevice stop for a device
                            // that was not found.
                            bindId = "";
                            getView().getBpSoundResult(false, "--", null);
                            ToastUtils.showShort("请检查设备是否注册");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 绑定音频设备
     */
    public void bindSoundDevice(MCUBind mcuBind, String location) {
        // TextUtils.isEmpty covers both the initial null and the cleared empty string, so binding
        // needs a prior successful lookup that found a row.
        if (TextUtils.isEmpty(bindId)){
            ToastUtils.showShort("请检查设备是否注册");
            return;
        }
        //封装参数
        SoundEquipmentBind soundEquipmentBind = new SoundEquipmentBind();
        soundEquipmentBind.setId(bindId);
        soundEquipmentBind.setAreaId(mcuBind.getAreaId());
        soundEquipmentBind.setAreaName(mcuBind.getAreaName());
        soundEquipmentBind.setRegionId(mcuBind.getRegionId());
        soundEquipmentBind.setRegionName(mcuBind.getRegionName());
        soundEquipmentBind.setFieldId(mcuBind.getFieldId());
        soundEquipmentBind.setFieldName(mcuBind.getFieldName());
        // The MCU segment id and name fill the room-type fields of the request.
        soundEquipmentBind.setRoomTypeId(mcuBind.getSegmentId());
        soundEquipmentBind.setRoomTypeName(mcuBind.getSegmentName());
        soundEquipmentBind.setUnitId(mcuBind.getUnitId());
        soundEquipmentBind.setUnitName(mcuBind.getUnitName());
        soundEquipmentBind.setDeviceId(mcuBind.getDeviceId());
        soundEquipmentBind.setBindImgUrl(mcuBind.getBindImgUrl());
        soundEquipmentBind.setDeviceLocation(location);

        // The request body is already built at this point, but nothing is sent when isAllowed
        // reports true for this endpoint name.
        if (ApiEndpoints.getInstance().isAllowed("MobileBindUnit")) {
            return;
        }

        ((TrackRepository2) getModel())
                .bindMobileUnit(soundEquipmentBind)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean t) {
                        super.onSuccess(t);
                        // Success is judged by isRel alone; otherwise the server message is shown
                        // and the view is not notified.
                        if (t.isRel()) {
                            ToastUtils.showShort("设备绑定成功");
                            getView().gdBindSuccess();
                        } else {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 上传单张图片
     * photo, the grid's photo that the file was made from, is handed back to the view.
     */
    public void uploadImage(String imgUrl, String photo) {
        // imgUrl is the local path turned into the request body; photo is never sent and only
        // identifies the result.
        RequestBody requestBodyPath = UpLoadUtil.INSTANCE.getUploadBarPatrolRequestBody_A(imgUrl);

        ((TrackRepository2) getModel())
                .uploadSingleImage(requestBodyPath)
                .subscribe(new ApiObserver<BaseBean<UpLoadImageBean.RowsDTO>>(this) {
                    @Override
                    public void onSuccess(BaseBean<UpLoadImageBean.RowsDTO> t) {
                        super.onSuccess(t);
                        // Success needs status 200 and a non-empty returned url; photo goes back
                        // on every outcome, errors included, so the view can match the result to
                        // its grid item.
                        if (t.getStatus() == 200 && t.getData() != null && !TextUtils.isEmpty(t.getData().getUrl())) {
                            getView().uploadSingleImage(photo, t.getData().getUrl());
                        } else {
                            getView().uploadSingleImageFail(photo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().uploadSingleImageFail(photo);
                    }
                });
    }

    /**
     * 显示弹框
     */
    public final void showPlacePopup(BaseActivity activity, List<AreaLevel> lists) {
        // The listeners are attached only once, when the popup is first built.
        if (placePopup == null) {
            placePopup = new Pop_SelectPlace(activity, lists);
            placePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

            placePopup.setSelectDataListener(new Pop_SelectPlace.SelectDataListener() {
                @Override
                public void selectComplate(AreaLevel segmentArea, AreaLevel unitArea) {
                    // Both chosen levels, segment and unit, are forwarded to the view together.
                    getView().selectAreaComplate(segmentArea, unitArea);
                }
            });
        }
        // Each call toggles the popup: a visible popup is closed, and a hidden one is shown over
        // the activity content.
        if (placePopup.isShowing()) {
            placePopup.dismiss();
        } else {
            placePopup.showUpContainsViewNoScale(activity.getContent());
        }
    }

    /**
     * 更改已绑定设备
     */
    public void changeBindDevice(ReqChangeMobileBindUnit params) {
        ((TrackRepository2) getModel())
                .changeMobileBindUnit(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean t) {
                        super.onSuccess(t);
                        // Success needs both status 200 and isRel; the server message is toasted
                        // after either view callback, while a network error only reports failure.
                        if (t.getStatus() == 200 && t.isRel()) {
                            getView().changeBindDeviceSuccess();
                        } else {
                            getView().changeBindDeviceFail();
                        }
                        ToastUtils.showShort(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().changeBindDeviceFail();
                    }
                });
    }

    /**
     * 获取绑定图片地址
     */
    public void loadBingImage() {
        ((TrackRepository2) getModel())
                .getBindImgUrl()
                .subscribe(new ApiObserver<BaseBean>(this) {

                    @Override
                    public void onSuccess(BaseBean t) {
                        super.onSuccess(t);
                        // On success, the payload's toString result is handed to the view as the
                        // image address; otherwise only the server message is shown.
                        if (t.isRel()) {
                            getView().getBingImgUrl(t.getData().toString());
                        } else {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
