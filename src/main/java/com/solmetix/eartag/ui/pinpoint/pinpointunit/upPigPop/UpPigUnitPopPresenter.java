/*
 * Presenter that runs the pop-up's network calls and reports each result to the view. searchKey
 * returns search results through searchDataList. checkIsBind checks the ear tag against the unit
 * and chains straight into bindPig when the reply allows it. Its refusals travel as ApiException
 * codes: -1 for a plain refusal with a message and -1001 for an existing binding that needs
 * confirmation. onError routes these to showError or changeBindTip, and bindPig is called directly
 * once the user confirms.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit.upPigPop;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.exception.ApiException;
import com.solmetix.entity.PinpointEarcardSearchBean;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class UpPigUnitPopPresenter extends BaseMvpPresenter<UpPigUnitPopContract.View>
        implements UpPigUnitPopContract.Presenter {
    @Override
    public void checkIsBind(HashMap<String, String> subMap) {
        addSubscribe(getApiService().checkEarCardNew(subMap)
                        .flatMap(new Function<BaseBean, SingleSource<BaseBean<Object>>>() {
                            @Override
                            public SingleSource<BaseBean<Object>> apply(@NonNull BaseBean baseBean) throws Exception {
                                // Only a successful reply whose data is a String is examined
                                // further; anything else, including null data, becomes a -1 error
                                // carrying the server message.
                                if (baseBean.isRel() && baseBean.getData() != null && baseBean.getData() instanceof String) {
                                    // "0" means the tag is not in this unit; a default message is
                                    // used when the server sent none.
                                    if (TextUtils.equals("0", baseBean.getData().toString())) {
                                        return Single.error(new ApiException(TextUtils.isEmpty(baseBean.getMessage()) ? "该耳牌为非本单元猪只，请扫描其他猪只!" : baseBean.getMessage(), -1));
                                    }
                                    if (TextUtils.equals("1", baseBean.getData().toString())) {//返回1表示已绑定
                                        //已绑定需要重新绑定
                                        return Single.error(new ApiException(baseBean.getMessage(), -1001));
                                    } else {
                                        // Any other string value binds in the same chain, so
                                        // onSuccess below receives the bind reply, not the check
                                        // reply.
                                        return getApiService().bindPig(subMap);
                                    }
                                }
                                return Single.error(new ApiException(baseBean.getMessage(), -1));
                            }
                        }),
                new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        UpPigUnitPopPresenter.this.getView().upPigSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;

                            int errorCode = apiException.getResult();
                            // The captured subMap is handed back so the confirmed bind sends
                            // exactly the same fields.
                            if (errorCode == -1001) {//需要显示二次弹窗
                                UpPigUnitPopPresenter.this.getView().changeBindTip(e.getMessage(), subMap);
                            } else if (errorCode == -1) {
                                UpPigUnitPopPresenter.this.getView().showError(e.getMessage());
                            } else {
                                // Other codes get the base error handling, then showError with
                                // empty text, which closes the loading dialog without adding a
                                // toast of its own.
                                super.onError(e);
                                UpPigUnitPopPresenter.this.getView().showError("");
                            }
                        } else {
                            super.onError(e);
                            UpPigUnitPopPresenter.this.getView().showError("");
                        }

                    }
                });
    }

    @Override
    public void searchKey(final int searchType, String keyword) {
        // The four empty strings are sent as is; searchType is captured so the view can tell typed
        // searches from type 1 searches. The view hears only about success, and failures get
        // ApiObserver's default handling.
        addSubscribe(getApiService().getBindElecSearchNew(searchType, keyword, "", "", "", ""), new ApiObserver<BaseBean<List<PinpointEarcardSearchBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<PinpointEarcardSearchBean>> bean) {
                super.onSuccess(bean);
                UpPigUnitPopPresenter.this.getView().searchDataList(bean.getData(), searchType);
            }
        });
    }

    @Override
    public void bindPig(HashMap<String, String> subMap) {
        // Used after the user confirms a re-bind; no reply codes are checked, and every error ends
        // in showError with empty text.
        addSubscribe(getApiService().bindPig(subMap),
                new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        UpPigUnitPopPresenter.this.getView().upPigSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        UpPigUnitPopPresenter.this.getView().showError("");
                    }
                });

    }
}
