/*
 * Fetches the algorithm URL through the watermark repository and hands only the response's data to
 * the view.
 */
package com.solmetix.watermark.main;

import com.solmetix.common.http.DataReposity;
import com.solmetix.common.enty.bean.BaseBean;

import unnamed.BaseMvpPresenter;
import unnamed.ApiObserver;
import unnamed.WatermarkRepository;

@Deprecated
public class WatermarkMainPresenter extends BaseMvpPresenter<WatermarkMainContract.IView> implements WatermarkMainContract.IPresenter {

    @Override
    public DataReposity createModel() {
        // getAlgorithmUrl casts getModel() to WatermarkRepository, so this factory must keep
        // returning that type or the cast throws ClassCastException.
        return WatermarkRepository.getInstance(getContext());
    }

    public WatermarkMainPresenter(WatermarkMainContract.IView view) {
        super(view);
    }


    @Override
    public void getAlgorithmUrl() {
        ((WatermarkRepository) getModel()).getAlgorithmUrl("0").subscribe(new ApiObserver<BaseBean<String>>(this) {

            @Override
            public void onSuccess(BaseBean<String> bean) {
                // The base handling runs first, then only the data field, not the BaseBean
                // wrapper, reaches the view.
                super.onSuccess(bean);
                WatermarkMainPresenter.this.getView().getAlgorithmUrlSuccess(bean.getData());
            }
        });
    }
}
