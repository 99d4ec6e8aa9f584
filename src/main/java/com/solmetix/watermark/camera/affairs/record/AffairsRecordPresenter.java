/*
 * Drives an affairs record screen: each call sends one request through the watermark repository,
 * and its ApiObserver passes the result to a matching view callback. Paged records build up in the
 * shared records list, which a first-page load resets. The area tree is fetched once and then
 * served from a JSON string kept in preferences.
 */
package com.solmetix.watermark.camera.affairs.record;

import android.text.TextUtils;

import com.solmetix.common.http.DataReposity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.affairs.AffairsCountBean;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;
import com.solmetix.watermark.entity.affairs.AffairsRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.WatermarkRepository;
import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import com.blankj.utilcode.util.CollectionUtils;

public class AffairsRecordPresenter extends BaseMvpPresenter<AffairsRecordContract.View> implements AffairsRecordContract.Presenter{

    /**
     * Holds rows from every loaded page; the view is handed this same list instance, so it sees
     * later appends and clears.
     */
    public final List<AffairsRecordBean.RowsBean> records = new ArrayList<>();
    public AffairsRecordRequest request = new AffairsRecordRequest();
    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }

    public AffairsRecordPresenter(AffairsRecordContract.View view) {
        super(view);
    }

    // The first page replaces the cached records
    private void handleRecordPage(AffairsRecordRequest request, BaseBean<AffairsRecordBean> bean) throws Exception {
        // Page 1 means a fresh load, so earlier rows are dropped; later pages keep them and the
        // subscriber appends. The total is reported on every page, before any rows are added.
        if (request.getPage() == 1) {
            records.clear();
        }
        getView().refreshDataSuccess(bean.getData().getTotal());
    }

    @Override
    public void confirm(CheckRemarkRequest request) {
        ((WatermarkRepository)getModel()).reviewPass(request).subscribe(new ApiObserver<BaseBean<String>>(this) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                super.onSuccess(bean);
                // This is the same reviewPass call that noConfirm makes, and only this callback
                // differs, so the outcome depends on the isPass value the caller set.
                AffairsRecordPresenter.this.getView().loadConfirm();
            }
        });
    }

    @Override
    public void getCount() {
        ((WatermarkRepository)getModel()).getAffairsCount().subscribe(new ApiObserver<BaseBean<AffairsCountBean>>(this) {
            @Override
            public void onSuccess(BaseBean<AffairsCountBean> bean) {
                super.onSuccess(bean);
                AffairsRecordPresenter.this.getView().loadCountData(bean.getData());
            }
        });
    }

    @Override
    public void getNoticeAreaTree() {
        // TextUtils.isEmpty treats both a missing entry and an empty string as no cache, which
        // triggers the fetch; once a tree is stored, this method never fetches it again.
        String string = PreferenceStore.getInstance().getString("affairs_place_json");
        if(TextUtils.isEmpty(string)) {
            // Nothing cached yet: load the area tree and cache it as JSON
            ((WatermarkRepository)getModel()).getAffairsTree().subscribe(new ApiObserver<BaseBean<List<AffairsMyArea>>>(this) {
                @Override
                public void onSuccess(BaseBean<List<AffairsMyArea>> bean) {
                    super.onSuccess(bean);
                    // The tree is cached before the view is notified, so the next call takes the
                    // cached branch.
                    PreferenceStore.getInstance().putString("affairs_place_json",new Gson().toJson(bean.getData()));
                    AffairsRecordPresenter.this.getView().getNoticeAreaTreeSuccess(bean.getData());
                }
            });
        }else{
            String placeJson = PreferenceStore.getInstance().getString("affairs_place_json");

            // A TypeToken keeps the element type that a plain List class would lose to erasure, so
            // Gson builds AffairsMyArea objects instead of maps.
            List<AffairsMyArea> list = new Gson().fromJson(placeJson, new TypeToken<List<AffairsMyArea>>() {}.getType());
            getView().getNoticeAreaTreeSuccess(list);
        }
    }

    @Override
    public void loadReportRecord(AffairsRecordRequest request) {
        ((WatermarkRepository)getModel()).affairsRecordList(request)
                .doOnSuccess(abean -> {
                    // doOnSuccess runs before the subscriber's onSuccess, so page 1 clears the
                    // list before its own rows are appended; in the reverse order the fresh rows
                    // would be wiped.
                    handleRecordPage(request, abean);
                })
                .subscribe(new ApiObserver<BaseBean<AffairsRecordBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<AffairsRecordBean> bean) {
                        super.onSuccess(bean);
                        // Null or empty rows add nothing, but the view is still notified. Example:
                        // page 1 with 10 rows and a total of 25 clears the list, reports 25 and
                        // shows 10; page 2 with 10 more shows 20.
                        if(CollectionUtils.isNotEmpty(bean.getData().getRows())) {
                            List<AffairsRecordBean.RowsBean> rows = bean.getData().getRows();
                            records.addAll(rows);
                        }
                        AffairsRecordPresenter.this.getView().onLoadReportRecordData(records);
                    }

                });
    }

    @Override
    public void noConfirm(CheckRemarkRequest request) {
        ((WatermarkRepository)getModel()).reviewPass(request).subscribe(new ApiObserver<BaseBean<String>>(this) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                super.onSuccess(bean);
                // Mirrors confirm; the view learns of the result through loadNoConfirm instead.
                AffairsRecordPresenter.this.getView().loadNoConfirm();
            }
        });
    }
}
