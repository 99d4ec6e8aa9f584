package com.solmetix.watermark.camera;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.watermark.entity.ReportRecordBean;

import java.util.ArrayList;

/**
 * The legacy watermark camera: the photo pair is uploaded, checked (shower heads) and the report
 * of its mode submitted.
 */
public interface WatermarkCameraContract {

    interface View extends BaseView {
        void uploadImageSuccess(ArrayList<FileInfor> filesInfo);

        void checkedBitmapResult(boolean hasBitmap, boolean qualified, String bitmapPath);

        void submitSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void submitPigHerdInfo(ReportRecordBean.RowsBean data);

        void uploadImage(String path1, String path2);
    }
}
