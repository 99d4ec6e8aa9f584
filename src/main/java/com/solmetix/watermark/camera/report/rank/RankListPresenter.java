package com.solmetix.watermark.camera.report.rank;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.camera.report.record.ReportRecordRequest;
import com.solmetix.watermark.entity.RankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseObserver;
import unnamed.ListHelper;
import unnamed.RxBasePresenter;
import unnamed.WatermarkRepository;

public class RankListPresenter extends RxBasePresenter<RankListContract.View> implements RankListContract.Presenter {

    /**
     * Page and limit are written by the activity's onRefresh before each reload.
     */
    public ReportRecordRequest recordRequest = new ReportRecordRequest();
    /**
     * One list is reused for both rankings, and every successful load clears it first.
     */
    public final List<RankBean.RowsBean> rankItems = new ArrayList<>();


    public RankListPresenter(RankListContract.View view) {
        super(view);
    }

    @Override
    public void getNewRank() {
        ((WatermarkRepository) getRepository())
                .getNewRank()
                .d(this::getNewIntegral)
                .i(this::handleNewRankTotal)
                .subscribe(new BaseObserver<BaseBean<RankBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<RankBean> baseBean) {
                        super.onSuccess(baseBean);
                        rankItems.clear();
                        // Null or empty rows still reach loadDatas as an empty list, so the view's
                        // refresh indicators are still finished.
                        if (ListHelper.isNotEmpty(baseBean.getData().getRows())) {
                            List<RankBean.RowsBean> records = baseBean.getData().getRows();
                            rankItems.addAll(records);
                        }
                        getView().loadDatas(rankItems);
                    }
                });
    }

    /**
     * Type "1" asks for the total score, as the contract documents.
     */
    private void getNewIntegral() throws Exception {
        getCurrentIntegral(String.valueOf(1));
    }

    /**
     * Passes the row count on, and the view turns it into pages.
     */
    private void handleNewRankTotal(BaseBean<RankBean> baseBean) throws Exception {
        getView().refreshDataSuccess(baseBean.getData().getTotal());
    }

    @Override
    public void getDayRank() {
        ((WatermarkRepository) getRepository())
                .getDayRank()
                .d(this::getDayIntegral)
                .i(this::handleDayRankTotal)
                .subscribe(new BaseObserver<BaseBean<RankBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<RankBean> baseBean) {
                        super.onSuccess(baseBean);
                        rankItems.clear();
                        if (ListHelper.isNotEmpty(baseBean.getData().getRows())) {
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
     * Type "0" asks for today's score, matching the daily ranking.
     */
    private void getDayIntegral() throws Exception {
        getCurrentIntegral(String.valueOf(0));
    }

    @Override
    public void getCurrentIntegral(String type) {
        ((WatermarkRepository) getRepository())
                .getCurrentIntegral(type)
                .subscribe(new BaseObserver<BaseBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        super.onSuccess(baseBean);
                        // Passed on as given; the view adds the label that fits the current
                        // rankType.
                        getView().loadIntegral(baseBean.getData());
                    }
                });
    }
}
