/*
 * Fetches shower cleaning records page by page from WatermarkRepository and hands the accumulated
 * list to the view, along with totals, counts and a region tree. Two request objects carry the
 * same location filters, and the apply setters keep them in step. jobRequest also carries the
 * current user's job number, and its page decides when handleRecordResult resets the list. The
 * shared records list grows across pages and is cleared whenever the request in use is on page 1.
 * The region tree is cached as JSON in PreferenceStore and read from there when present.
 */
package com.solmetix.watermark.camera.showercleaning.record;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.shower.ShowerCleanResultBean;
import com.solmetix.watermark.entity.shower.ShowerCleanedReq;
import com.solmetix.watermark.entity.shower.ShowerCleaningRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.PreferenceStore;
import unnamed.WatermarkRepository;
import unnamed.UserSession;
import unnamed.BaseMvpPresenter;
import com.blankj.utilcode.util.CollectionUtils;

public class ShowerCleaningRecordPresenter extends BaseMvpPresenter<ShowerCleaningRecordContract.View> implements ShowerCleaningRecordContract.Presenter {

    @Override
    public DataReposity createModel() {
        // Each load below casts getModel() back to this repository type.
        return WatermarkRepository.getInstance(getContext());
    }
    public ShowerCleanedReq request = new ShowerCleanedReq();
    /**
     * Holds the same filters as request, plus the job number. loadRecordPage clears records based
     * on this object's page, whatever request it is given.
     */
    public ShowerCleanedReq jobRequest = new ShowerCleanedReq();
    //记录上报记录
    public final List<ShowerCleaningRecordBean> records = new ArrayList<>();
    public Gson gson = new Gson();

    public ShowerCleaningRecordPresenter(ShowerCleaningRecordContract.View view) {
        super(view);
        // The job number is read once here, so a later change in the session is not picked up by
        // this presenter.
        jobRequest.setJobNo(UserSession.getInstance().getJobNo());
    }

    /**
     * Each apply setter writes one value into both requests, so the filters stay identical between
     * the two record queries.
     */
    public void applyRegionId(String regionId) {
        request.setRegionId(regionId);
        jobRequest.setRegionId(regionId);
    }

    public void applyFieldId(String fieldId) {
        request.setFieldId(fieldId);
        jobRequest.setFieldId(fieldId);
    }

    public void applyRoomTypeId(String roomTypeId) {
        request.setRoomTypeId(roomTypeId);
        jobRequest.setRoomTypeId(roomTypeId);
    }

    public void applyUnitId(String unitId) {
        request.setUnitId(unitId);
        jobRequest.setUnitId(unitId);
    }

    public void applyBlock(String block) {
        request.setBlock(block);
        jobRequest.setBlock(block);
    }

    public void applyAreaId(String areaId) {
        request.setAreaId(areaId);
        jobRequest.setAreaId(areaId);
    }

    /**
     * Runs in doOnSuccess, before the subscriber's onSuccess, so on page 1 the list is emptied
     * before the new page is appended. It then reports the server total to the view.
     */
    private void handleRecordResult(BaseBean<ShowerCleanResultBean> result) throws Exception {
        if (jobRequest.getPage() == 1) {
            records.clear();
        }
        getView().refreshDataSuccess(result.getData().getTotal());
    }

    /**
     * Example: with jobRequest on page 1 and ten results, records ends with ten items; a following
     * page 2 with ten more gives twenty. Failures reach only ApiObserver's own onError, as no
     * override is given here.
     */
    public void loadRecordPage(ShowerCleanedReq req) {
        ((WatermarkRepository) getModel()).getShowerCleaningRecordList(req)
                .doOnSuccess(result -> handleRecordResult(result))
                .subscribe(new ApiObserver<BaseBean<ShowerCleanResultBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ShowerCleanResultBean> result) {
                        super.onSuccess(result);
                        if (CollectionUtils.isNotEmpty(result.getData().getList())) {
                            records.addAll(result.getData().getList());
                        }
                        // The view receives the presenter's own list rather than a copy, even when
                        // the page brought no items.
                        ShowerCleaningRecordPresenter.this.getView().onLoadReportRecordData(records);
                    }
                });
    }

    public void getCount() {
        ((WatermarkRepository) getModel()).getCount().subscribe(new ApiObserver<BaseBean<CountBean>>(this) {
            @Override
            public void onSuccess(BaseBean<CountBean> result) {
                super.onSuccess(result);
                ShowerCleaningRecordPresenter.this.getView().loadCountData(result.getData());
            }
        });
    }

    /**
     * The cache key is shared with the unit temp watch presenter, so a tree stored by either
     * screen is served to both.
     */
    public void getRegionAreaFieldTreeComfortLevel(boolean isShowUnitPopupWindow) {
        // 本地没有缓存时从服务端加载区域树
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("place_json_places_comfortLevel"))) {
            ((WatermarkRepository) getModel()).getRegionAreaFieldTreeComfortLevel().subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                @Override
                public void onSuccess(BaseBean<List<Place>> result) {
                    super.onSuccess(result);
                    if (result.getData() != null && result.getData().size() > 0) {
                        // Only a non-empty tree is cached. It is stored before the view is told,
                        // so the next call skips the network.
                        PreferenceStore.getInstance().put("place_json_places_comfortLevel", new Gson().toJson(result.getData()));
                        ShowerCleaningRecordPresenter.this.getView().getNoticeAreaTreeSuccess(result.getData(), isShowUnitPopupWindow);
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
            // The anonymous TypeToken subclass keeps the generic List<Place> type for Gson.
            List<Place> places = new Gson().fromJson(placeStr, new TypeToken<List<Place>>() {
            }.getType());
            if (places != null && places.size() > 0) {
                getView().getNoticeAreaTreeSuccess(places, isShowUnitPopupWindow);
            } else {
                // Resetting the key makes the next call fall into the network branch.
                ToastUtils.showShort("区域加载失败");
                //将原数据清空
                PreferenceStore.getInstance().put("place_json_places_comfortLevel", "");
            }
        }
    }

    @Override
    public void loadRecordList() {
        ((WatermarkRepository) getModel()).getShowerCleaningRecordList(request).subscribe(new ApiObserver<BaseBean<ShowerCleanResultBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ShowerCleanResultBean> result) {
                super.onSuccess(result);
                // Page 1 means a fresh query, so older pages are dropped before appending; later
                // pages add to the end.
                if (request.getPage() == 1) {
                    records.clear();
                }
                if (CollectionUtils.isNotEmpty(result.getData().getList())) {
                    records.addAll(result.getData().getList());
                }
                ShowerCleaningRecordPresenter.this.getView().onLoadReportRecordData(records);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The message passed on may be null for exceptions that carry none.
                ShowerCleaningRecordPresenter.this.getView().loadRecordListFail(e.getMessage());
            }
        });
    }
}
