/*
 * Loads unit temp watch records page by page through a single request object and hands the
 * accumulated list to the view. records grows across pages and is cleared when the request is on
 * page 1. The region tree comes from the server on first use and is then read from a JSON string
 * in PreferenceStore. It uses the same key as the shower cleaning presenter, so whichever screen
 * fills the cache first supplies the tree to both, even though the two call different endpoints.
 */
package com.solmetix.watermark.camera.unit_temp_watch.record;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchListBean;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchReq;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.PreferenceStore;
import unnamed.WatermarkRepository;
import unnamed.BaseMvpPresenter;
import com.blankj.utilcode.util.CollectionUtils;

public class UnitTempWatchRecordPresenter extends BaseMvpPresenter<UnitTempWatchRecordContract.View> implements UnitTempWatchRecordContract.Presenter {

    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }
    /**
     * Filters and page for loadRecordList. This presenter has no setters, so callers change this
     * public object directly.
     */
    public UnitTempWatchReq request = new UnitTempWatchReq();
    //记录上报记录
    public final List<UnitTempWatchBean> records = new ArrayList<>();

    public Gson gson = new Gson();

    public UnitTempWatchRecordPresenter(UnitTempWatchRecordContract.View view) {
        super(view);
    }

    /**
     * An empty or missing cached string sends the call to the server. Otherwise the cached JSON is
     * parsed and no request is made.
     */
    public void getRegionAreaFieldTreeComfortLevel(boolean isShowUnitPopupWindow) {
        // 本地没有缓存时从服务端加载区域树
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("place_json_places_comfortLevel"))) {
            ((WatermarkRepository) getModel()).getRegionAreaFieldTree(false).subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                @Override
                public void onSuccess(BaseBean<List<Place>> result) {
                    super.onSuccess(result);
                    if (result.getData() != null && result.getData().size() > 0) {
                        // Only a non-empty tree is cached, and it is stored before the view is
                        // notified.
                        PreferenceStore.getInstance().put("place_json_places_comfortLevel", new Gson().toJson(result.getData()));
                        UnitTempWatchRecordPresenter.this.getView().getNoticeAreaTreeSuccess(result.getData(), isShowUnitPopupWindow);
                    } else {
                        ToastUtils.showShort("区域加载失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShort("区域加载失败");
                }
            });
        } else {
            String placeStr = PreferenceStore.getInstance().getString("place_json_places_comfortLevel");
            List<Place> places = new Gson().fromJson(placeStr, new TypeToken<List<Place>>() {
            }.getType());
            if (places != null && places.size() > 0) {
                getView().getNoticeAreaTreeSuccess(places, isShowUnitPopupWindow);
            } else {
                // A cached value that parses to null or an empty list is erased, so the next call
                // fetches again.
                ToastUtils.showShort("区域加载失败");
                //将原数据清空
                PreferenceStore.getInstance().put("place_json_places_comfortLevel", "");
            }
        }
    }

    @Override
    public void loadRecordList() {
        ((WatermarkRepository) getModel()).getUnitTempWatchList(request).subscribe(new ApiObserver<BaseBean<UnitTempWatchListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<UnitTempWatchListBean> result) {
                super.onSuccess(result);
                // The page is read when the response arrives, so changing it while a request is in
                // flight changes whether old items are dropped.
                if (request.getPage() == 1) {
                    records.clear();
                }
                if (CollectionUtils.isNotEmpty(result.getData().getList())) {
                    records.addAll(result.getData().getList());
                }
                UnitTempWatchRecordPresenter.this.getView().onLoadReportRecordData(records);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passes on the exception message, which may be null.
                UnitTempWatchRecordPresenter.this.getView().loadRecordListFail(e.getMessage());
            }
        });
    }
}
