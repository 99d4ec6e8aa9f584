/*
 * Loads the level-3 unit list for the picker from one of three repository queries, chosen by the
 * view's mode flags. Every call follows the same path: a successful response with data goes to the
 * view's getAbSegmentUnitSuccess, which adds the next tab. Otherwise the server message appears as
 * a short toast and the view is left as it was.
 */
package com.solmetix.watermark.camera.report.dialog.comfortlevelpro;

import com.solmetix.common.http.DataReposity;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.Place;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.WatermarkRepository;

public class SelectPlacePresenter extends BaseMvpPresenter<Pop_ContractPro.View> implements Pop_ContractPro.Presenter {

    @Override
    public DataReposity createModel() {
        // The fetch methods cast getModel to WatermarkRepository, so this must keep returning that
        // type.
        return WatermarkRepository.getInstance(getContext());
    }

    public SelectPlacePresenter(Pop_ContractPro.View view) {
        super(view);
    }


    /**
     * Used when neither mode flag is set; the argument is the value of the place picked at tab 2.
     */
    public void fetchUnitsFirst(String placeId) {
        ((WatermarkRepository) getModel()).getRoomTypeUnitTreeByField(placeId)
                .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<Place>> response) {
                        super.onSuccess(response);
                        // Both the success flag and non-null data are required; an empty list
                        // still passes and gives the next tab no rows.
                        if (response.isRel() && response.getData() != null) {
                            getView().getAbSegmentUnitSuccess(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only go to the base observer, so the view gets no new tab and its
                        // list stays on level 2.
                        super.onError(e);
                    }
                });
    }

    /**
     * Chosen when isSecondMode is set and isFirstMode is not.
     */
    public void fetchUnitsSecond(String roomType) {
        ((WatermarkRepository) getModel()).getRoomTypeUnitTreeByFieldClean(roomType)
                .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<Place>> response) {
                        super.onSuccess(response);
                        if (response.isRel() && response.getData() != null) {
                            getView().getAbSegmentUnitSuccess(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Chosen when isFirstMode is set, even if isSecondMode is also set.
     */
    public void fetchUnitsThird(String roomType) {
        ((WatermarkRepository) getModel()).getRoomTypeUnitTreeByFieldCwdos(roomType)
                .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<Place>> response) {
                        super.onSuccess(response);
                        if (response.isRel() && response.getData() != null) {
                            getView().getAbSegmentUnitSuccess(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
