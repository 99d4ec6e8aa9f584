/*
 * Fetches the total or daily ranking from WatermarkRepository and pushes the results to the view.
 * For each ranking request, doOnSuccess reports the total row count before the observer delivers
 * the rows. doFinally then requests the user's points, with type "1" after the total ranking and
 * "0" after the daily ranking, so the points are fetched whether the ranking request succeeds or
 * fails. recordRequest is public and written by the activity before each request. rankItems is one
 * buffer reused by both ranking requests.
 */
package com.solmetix.watermark.camera.report.rank;

import com.solmetix.common.http.DataReposity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.camera.report.record.ReportRecordRequest;
import com.solmetix.watermark.entity.RankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.WatermarkRepository;
import com.blankj.utilcode.util.CollectionUtils;

public class RankListPresenter extends BaseMvpPresenter<RankListContract.View> implements RankListContract.Presenter {

    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }

    /**
     * The activity's onRefresh writes the page and limit 10 here.
     */
    public ReportRecordRequest recordRequest = new ReportRecordRequest();
    /**
     * The same list instance is handed to the view on every success. The adapter copies it, so
     * clearing it on the next response does not empty what is already shown.
     */
    public final List<RankBean.RowsBean> rankItems = new ArrayList<>();


    public RankListPresenter(RankListContract.View view) {
        super(view);
    }

    @Override
    public void getNewRank() {
        ((WatermarkRepository) getModel())
                .getNewRank()
                .doFinally(this::getNewIntegral)
                .doOnSuccess(this::handleNewRankTotal)
                .subscribe(new ApiObserver<BaseBean<RankBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<RankBean> baseBean) {
                        super.onSuccess(baseBean);
                        // Cleared before refilling, so a response with null or empty rows gives
                        // the view an empty list.
                        rankItems.clear();
                        if (CollectionUtils.isNotEmpty(baseBean.getData().getRows())) {
                            List<RankBean.RowsBean> records = baseBean.getData().getRows();
                            rankItems.addAll(records);
                        }
                        getView().loadDatas(rankItems);
                    }
                });
    }

    /**
     * Type "1" asks for the total points, as the contract describes.
     */
    private void getNewIntegral() throws Exception {
        getCurrentIntegral(String.valueOf(1));
    }

    /**
     * Runs before the observer's onSuccess, so the activity updates its page count before
     * loadDatas arrives.
     */
    private void handleNewRankTotal(BaseBean<RankBean> baseBean) throws Exception {
        getView().refreshDataSuccess(baseBean.getData().getTotal());
    }

    @Override
    public void getDayRank() {
        ((WatermarkRepository) getModel())
                .getDayRank()
                .doFinally(this::getDayIntegral)
                .doOnSuccess(this::handleDayRankTotal)
                .subscribe(new ApiObserver<BaseBean<RankBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<RankBean> baseBean) {
                        super.onSuccess(baseBean);
                        rankItems.clear();
                        if (CollectionUtils.isNotEmpty(baseBean.getData().getRows())) {
                            List<RankBean.RowsBean> records = baseBean.getData().getRows();
                            rankItems.addAll(records);
                        }
                        getView().loadDatas(rankItems);
                    }
                });
    }

    private void handleDayRankTotal(BaseBean<RankBean> baseBean) throws Exception {
        getView().refreshDataSuccess(baseBean.getData().getTotal());
    }

    /**
     * Type "0" asks for today's points.
     */
    private void getDayIntegral() throws Exception {
        getCurrentIntegral(String.valueOf(0));
    }

    @Override
    public void getCurrentIntegral(String type) {
        ((WatermarkRepository) getModel())
                .getCurrentIntegral(type)
                .subscribe(new ApiObserver<BaseBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        super.onSuccess(baseBean);
                        // The string is passed on unchanged. The activity picks the label from its
                        // rankType at the time the reply arrives.
                        getView().loadIntegral(baseBean.getData());
                    }
                });
    }
}
