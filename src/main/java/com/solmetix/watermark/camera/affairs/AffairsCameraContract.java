/*
 * Contract between the camera screen and its presenter: the presenter compresses, uploads and
 * submits, and reports each result back through the View callbacks.
 */
package com.solmetix.watermark.camera.affairs;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraRequest;

import java.util.ArrayList;

interface AffairsCameraContract {

    interface View extends BaseView {
        // 上传成功
        void uploadSuccess(ArrayList<FileInfor> fileList);

        // 提交任务信息
        void submitSuccess();

        // 压缩成功
        void compressionSuccess(String photoPath);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes both the photo path and the watermarked file's path.
         */
        void uploadImage(String photoPath, String fileName);

        void submitHerdInfo(AffairsCameraRequest request);

        void compressionImage(String fileName);

        // 获取场区树
        void getNoticeAreaTree();
    }
}
