package com.solmetix.watermark.main;

import com.solmetix.common.enty.bean.BaseBean;

import unnamed.AbstractPresenter;
import unnamed.ApiObserver;
import unnamed.WatermarkRepository;

@Deprecated
public class WatermarkMainPresenter extends AbstractPresenter<WatermarkMainContract$IView> implements WatermarkMainContract$IPresenter {

    public WatermarkMainPresenter(WatermarkMainContract$IView view) {
        super(view);
    }


    /**
     * Casts getRepository() to WatermarkRepository, so any other repository type throws
     * ClassCastException.
     */
    @Override
    public void getAlgorithmUrl() {
        ((WatermarkRepository) getRepository()).getAlgorithmUrl("0").subscribe(new ApiObserver<BaseBean<String>>(this) {

            @Override
            public void onSuccess(BaseBean<String> bean) {
                // The base handling runs before the view is notified.
                super.onSuccess(bean);
                // Passes only the data field; the rest of the response is dropped here.
                WatermarkMainPresenter.this.getView().getAlgorithmUrlSuccess(bean.getData());
            }
        });
    }
}
