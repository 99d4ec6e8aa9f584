/*
 * Fetches a named file from WatermarkRepository and passes its URL to the preview view.
 * createModel supplies the repository, which getFileByName casts back to WatermarkRepository
 * before subscribing. The response goes through ApiObserver, and only a non-empty URL reaches
 * loadImageUrl.
 */
package com.solmetix.watermark.camera.preview;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.FileDataBean;

import unnamed.WatermarkRepository;
import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

/**
 * @desc :   PreViewPresenter
 */
public class PreViewPresenter extends BaseMvpPresenter<PreViewContract.View>
        implements PreViewContract.Presenter {

    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }

    public PreViewPresenter(PreViewContract.View view) {
        super(view);
    }

    @Override
    public void getFileByName(String fileName) {
        ((WatermarkRepository) getModel())
                .getByFileName(fileName)
                .subscribe(new ApiObserver<BaseBean<FileDataBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<FileDataBean> bean) {
                        super.onSuccess(bean);
                        // A null bean, null data or empty URL ends quietly, leaving the preview
                        // unchanged.
                        if (bean == null || bean.getData() == null || TextUtils.isEmpty(bean.getData().getUrl())) {
                            return;
                        }
                        PreViewPresenter.this.getView().loadImageUrl(bean.getData().getUrl());
                    }
                });
    }
}
