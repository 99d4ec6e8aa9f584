/*
 * Defines the callbacks the camera screen gets after network work, plus the presenter's upload
 * entry point, which takes both the raw photo path and the watermark image path.
 */
package com.solmetix.watermark.camera.airfilter.camera;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.FileInfor;

import java.util.ArrayList;

interface AirFilterCameraContract {
    interface View extends BaseView {
        /**
         * 提交的信息提交成功
         */
        void submitSuccess();

        /**
         * 图片上传成功
         * @param urls 返回的图片url
         */
        void uploadSuccess(ArrayList<FileInfor> urls);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 上传图片
         * @param filePath 文件路径
         */
        void uploadImage(String filePath, String watermarkPath);
    }
}
