/*
 * Sends the fragment's two kinds of network request and reports the results back to its view:
 * loading a batch's counts and card list, and binding an ear card to an ear tag code. Each has a
 * plain and a V2 variant that differ only in the API call they use. Requests are registered
 * through addSubscribe with an ApiObserver. Failures are shown as toasts, and only successes reach
 * the view.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.input;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.EartagBatchInfor;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class EartagInputPresenter extends BaseMvpPresenter<EartagInputContract.View> implements EartagInputContract.Persenter {

    /**
     * An empty batch number fails fast with a toast and sends no request.
     */
    public void loadBatchInfor(String batchNo) {
        if (TextUtils.isEmpty(batchNo)) {
            ToastUtils.showShort("批次号获取失败！");
            return;
        }
        addSubscribe(getApiService().getEarCardIdListByBatchNo(batchNo), new ApiObserver<BaseBean<EartagBatchInfor>>(this) {
            @Override
            public void onSuccess(BaseBean<EartagBatchInfor> data) {
                super.onSuccess(data);
                // The view is called only when the response is flagged rel and carries data.
                // Otherwise the server's message is toasted.
                if (data.isRel() && data.getData() != null) {
                    EartagInputPresenter.this.getView().getBatchInforSuccess(data.getData());
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("数据加载异常!");
            }
        });
    }

    /**
     * Same as loadBatchInfor but calls getEarCardIdListByBatchNoV2. The fragment uses it when type
     * is "0".
     */
    public void loadBatchInforV2(String batchNo) {
        if (TextUtils.isEmpty(batchNo)) {
            ToastUtils.showShort("批次号获取失败！");
            return;
        }
        addSubscribe(getApiService().getEarCardIdListByBatchNoV2(batchNo), new ApiObserver<BaseBean<EartagBatchInfor>>(this) {
            @Override
            public void onSuccess(BaseBean<EartagBatchInfor> data) {
                super.onSuccess(data);
                if (data.isRel() && data.getData() != null) {
                    EartagInputPresenter.this.getView().getBatchInforSuccess(data.getData());
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("数据加载异常!");
            }
        });
    }

    /**
     * Builds the request body from four string fields and adds the logged-in user's number from
     * UserSession. Unlike the loaders, it checks no argument before sending.
     */
    public void bindEarCard(String earCardId, String felectronicEarMarkings, String batchNo, boolean fromSend) {
        Map<String, String> map = new HashMap<>();
        map.put("batchNo", batchNo);
        map.put("felectronicEarMarkings", felectronicEarMarkings);
        map.put("earCardId", earCardId);
        map.put("enterUserNo", UserSession.getInstance().getUserNo());
        addSubscribe(getApiService().bindEarCard(map), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                if (data.isRel()) {
                    // A successful response with no message falls back to a default success text.
                    // earCardId and fromSend pass through unchanged for the view's cleanup and its
                    // choice of feedback.
                    if (TextUtils.isEmpty(data.getMessage())) {
                        EartagInputPresenter.this.getView().bindEarCardSuccess("绑定成功!", earCardId, fromSend);
                    } else {
                        EartagInputPresenter.this.getView().bindEarCardSuccess(data.getMessage(), earCardId, fromSend);
                    }
                } else {
                    // A rejected response shows the server message, or a default failure text when
                    // that message is empty.
                    if (TextUtils.isEmpty(data.getMessage())) {
                        ToastUtils.showShort("绑定失败！");
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("绑定失败!");
            }
        });
    }

    /**
     * Same body and callbacks as bindEarCard, but sent through bindEarCardV2, which the fragment
     * uses when type is "0".
     */
    public void bindEarCardV2(String earCardId, String felectronicEarMarkings, String batchNo, boolean fromSend) {
        Map<String, String> map = new HashMap<>();
        map.put("batchNo", batchNo);
        map.put("felectronicEarMarkings", felectronicEarMarkings);
        map.put("earCardId", earCardId);
        map.put("enterUserNo", UserSession.getInstance().getUserNo());
        addSubscribe(getApiService().bindEarCardV2(map), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                if (data.isRel()) {
                    if (TextUtils.isEmpty(data.getMessage())) {
                        EartagInputPresenter.this.getView().bindEarCardSuccess("绑定成功!", earCardId, fromSend);
                    } else {
                        EartagInputPresenter.this.getView().bindEarCardSuccess(data.getMessage(), earCardId, fromSend);
                    }
                } else {
                    if (TextUtils.isEmpty(data.getMessage())) {
                        ToastUtils.showShort("绑定失败！");
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("绑定失败!");
            }
        });
    }
}
