/*
 * Declares the callbacks through which GdVoicEquipPresenter returns each request's result to the
 * bind screen: area picks, device status, photo uploads and bind outcomes.
 */
package com.solmetix.track.ui.voiceequip.bind;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.MyArea;
import com.solmetix.track.entity.VoiceCheckBean;

import java.util.List;

interface GdVoicEquipContract {
    interface View extends BaseView {

        void loadUnitThreeSuccess(List<MyArea> data);

        void getBingImgUrl(String url);

        void getBigRoomUnit(boolean bigRoomUnit);

        void getBpSoundResult(boolean isBinded, String bindType, VoiceCheckBean.Rows bindData);

        /**
         * The photo key must match the path held in the photo grid, because the URL is listed
         * under that key.
         */
        void uploadSingleImage(String photo, String url);

        void uploadSingleImageFail(String photo);

        void gdBindSuccess();

        void changeBindDeviceSuccess();

        void changeBindDeviceFail();

        void selectAreaComplate(AreaLevel sarea, AreaLevel uarea);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
