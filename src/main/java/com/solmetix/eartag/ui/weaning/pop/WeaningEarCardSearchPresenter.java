/*
 * Runs the two network queries behind the ear card search popup and forwards their results to its
 * view. getEarCardInfoList carries the isAdd flag from request to reply, so the view knows whether
 * to refill its list or pass the first match on. Non-empty results from getEarCardNum go to
 * getEarCardNumSuccess, which then starts a getEarCardInfoList request. Errors and empty replies
 * both end in showError, so the view can hide its loading state.
 */
package com.solmetix.eartag.ui.weaning.pop;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.WeaningEarCardSearchBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class WeaningEarCardSearchPresenter extends BaseMvpPresenter<WeaningEarCardSearchPopContract.View>
        implements WeaningEarCardSearchPopContract.Presenter {

    @Override
    public void getEarCardInfoList(String searchText, String batchNo, boolean isAdd) {
        // beforeRequest runs only for this query, not for getEarCardNum.
        beforeRequest();
        addSubscribe(getApiService().getEarCardInfoList(searchText, batchNo),
                new ApiObserver<BaseBean<List<WeaningEarCardSearchBean>>>(this){
                    @Override
                    public void onSuccess(BaseBean<List<WeaningEarCardSearchBean>> data) {
                        super.onSuccess(data);
                        // A null or empty result clears the shown list on a new search, then goes
                        // to showError with a toast.
                        if (data.getData() != null && data.getData().size() > 0) {
                            // Non-empty data passes through with isAdd unchanged, so a finish tap
                            // or a chained lookup takes the callback path while typing takes the
                            // list path.
                            getView().getEarCardInfoList(data.getData(), isAdd);
                        }else {
                            // With isAdd true the list is not touched and keeps whatever it showed
                            // before.
                            if (!isAdd) {
                                getView().getEarCardInfoList(new ArrayList<>(), false);
                            }
                            getView().showError();
                            ToastUtils.showLong("未匹配到耳牌号");
                            showMessage(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().showError();
                    }
                });
    }

    @Override
    public void getEarCardNum(String key, String batchNo) {
        addSubscribe(getApiService().queryEartag("1", "", key, batchNo, ""),
                new ApiObserver<BaseBean<List<SearchEartagListBean>>>(this){
                    @Override
                    public void onSuccess(BaseBean<List<SearchEartagListBean>> data) {
                        super.onSuccess(data);
                        TipDialog.dismiss();
                        // Only a non-empty list goes on; getEarCardNumSuccess uses just its first
                        // entry for the detail query.
                        if (data.getData() != null && data.getData().size() > 0) {
                            getView().getEarCardNumSuccess(data.getData());
                        }else {
                            // An empty reply shows this message instead of starting the detail
                            // query.
                            getView().showError();
                            showMessage("该耳标号没有绑定的耳牌号");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After ApiObserver's own error handling, the view is told to hide its
                        // progress.
                        getView().showError();
                    }
                });
    }
}
