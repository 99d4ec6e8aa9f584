/*
 * Sends the unit screen's three server requests and forwards each result to the view. Every
 * request is registered with addSubscribe and handled by an ApiObserver bound to this presenter.
 * Each override calls super before reaching the view. Only the list load overrides error handling,
 * so that the refresh animation stops when the load fails.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class PinpointUnitColPresenter extends BaseMvpPresenter<PinpointUnitColListContract.View>
        implements PinpointUnitColListContract.Presenter {




    @Override
    public void clearUnitData(String fFieldId, String fRoomType, String fSegmentID) {
        // Only success reaches the view; after a failed clear the screen stays open.
        this.addSubscribe(this.getApiService().clearAllStyUnitNew(
                fFieldId, fRoomType, fSegmentID),
                new ApiObserver<BaseBean<?>>(this){
                    @Override
                    public void onSuccess(BaseBean<?> res) {
                        super.onSuccess(res);
                        getView().unitClearSuccess();
                    }
                });
    }

    @Override
    public void getPageListData(String fFieldId, String fRoomType, String fSegmentID, String fBindType) {
        // Requests the unit details for the given field, room type, segment and bind type, and
        // passes the result unchanged to pageListData.
        this.addSubscribe(this.getApiService().getStyUnitDetail(fFieldId, fRoomType, fSegmentID, fBindType, 1),
                new ApiObserver<BaseBean<PinpointUnitUnColumnBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<PinpointUnitUnColumnBean> cellsBaseBean) {
                        super.onSuccess(cellsBaseBean);
                        PinpointUnitColPresenter.this.getView().pageListData(cellsBaseBean);
                    }

                    // Returns false here, while the clear and search calls keep the observer's
                    // default.
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Without this, the pull-to-refresh header would keep spinning after a
                        // failed load, since pageListData is never reached.
                        PinpointUnitColPresenter.this.getView().refreshFinish();
                    }
                });
    }

    @Override
    public void searchKey(int pageNum, String searchKey, String fFieldId, String fSegmentId, String fRoomType) {
        // Searches ear cards within the given field, segment and room type for page pageNum; the
        // captured pageNum is handed back with the results.
        this.addSubscribe(this.getApiService().getBindElecSearchNew(pageNum,
                searchKey, "", fFieldId, fSegmentId, fRoomType),
                new ApiObserver<BaseBean<List<PinpointEarcardSearchBean>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<PinpointEarcardSearchBean>> res) {
                        super.onSuccess(res);
                        PinpointUnitColPresenter.this.getView().searchDataList(res.getData(),
                                pageNum);
                    }
                });
    }
}
