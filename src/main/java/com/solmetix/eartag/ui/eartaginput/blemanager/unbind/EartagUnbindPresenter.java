/*
 * Turns the activity's requests into parameter maps and sends each to one of two endpoints, chosen
 * by isNew: 0 picks the V2 call and any other value the older one. Each reply goes through an
 * ApiObserver that shows a toast and, on success, calls the matching view method. The lookup also
 * reports "not found" to the view as null, while the other requests report only success.
 * Subscriptions are registered with addSubscribe.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.unbind;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.EarTagCardInfor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

/**
 * 修改解绑耳标的一些操作
 */
public class EartagUnbindPresenter extends BaseMvpPresenter<EartagUnbindContract.View> implements EartagUnbindContract.Persenter {

    /**
     * Sends exactly one key: earCardId when isEartag is true, otherwise felectronicEarMarkings.
     * isEartag is echoed back so the view knows which field to fill.
     */
    public void queryEarCardBind(final String felectronicEarMarkings, final String earCardId, final boolean isEartag,int isNew) {
        Map<String, String> map = new HashMap<String, String>();
        if (isEartag) {
            map.put("earCardId", earCardId);
        } else {
            map.put("felectronicEarMarkings", felectronicEarMarkings);
        }

        addSubscribe(isNew == 0 ? getApiService().getEarCardBindInfoV2(map) : getApiService().getEarCardBindInfo(map), new ApiObserver<BaseBean<EarTagCardInfor>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<EarTagCardInfor> baseBean) {
                super.onSuccess(baseBean);
                // A failed flag or missing data is forwarded as null so the view can clear the
                // opposite field.
                if (baseBean.isRel() && baseBean.getData() != null) {
                    getView().getEarCardBindInfoSuccess(baseBean.getData(), isEartag);
                } else {
                    getView().getEarCardBindInfoSuccess(null, isEartag);
                    ToastUtils.showShort("该耳标未存在绑定关系");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the view is not called, so its fields keep their values.
                super.onError(e);
                ToastUtils.showShort("查询错误");
            }
        });

    }

    /**
     * The first two arguments are fixed as "" and "0"; only the file id and the second parameter
     * vary.
     */
    public void searchEarCards(final String initfId, final String daOrXiao,int isNew) {
        beforeRequest();
        addSubscribe(isNew == 0 ? getApiService().getBindElecSearchV2("", "0", initfId, daOrXiao) : getApiService().getBindElecSearch("", "0", initfId, daOrXiao), new ApiObserver<BaseBean<List<String>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<String>> data) {
                super.onSuccess(data);
                // An empty or failed reply only shows a toast, so the view's list cache stays
                // empty and the next tap searches again.
                if (!data.isRel() || data.getData() == null || data.getData().size() <= 0) {
                    ToastUtils.showLong("未匹配到耳牌号");
                } else {
                    getView().getEarCardInfoListSuccess(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * The old pair is taken from the record, the new values go under the V2-suffixed keys, and
     * enterUserNo comes from the logged-in session rather than the record.
     */
    public void modifyEarCard(EarTagCardInfor originalInfor,String commitErBiao,String commitEarNum,int isNew) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("batchNo", originalInfor.getBatchNo());
        map.put("felectronicEarMarkings", originalInfor.getFelectronicEarMarkings());
        map.put("earCardId", originalInfor.getEarCardId());
        map.put("felectronicEarMarkingsV2", commitErBiao);
        map.put("earCardIdV2", commitEarNum);
        map.put("enterUserNo", UserSession.getInstance().getUserNo());
        addSubscribe(isNew == 0 ? getApiService().modufyEarCardV2(map) : getApiService().modufyEarCard(map), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean result) {
                super.onSuccess(result);
                // The server message is shown either way; only a true flag tells the view, which
                // then closes the screen.
                if (result.isRel()) {
                    ToastUtils.showShort(result.getMessage());
                    getView().modifyEarCardSuccess();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Values are sent exactly as passed, including the record's enterUserNo and batchNo supplied
     * by the activity.
     */
    public void unbindEarCard2(final String felectronicEarMarkings, final String earCardId, String enterUserNo, String batchNo,int isNew) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("felectronicEarMarkings", felectronicEarMarkings);
        map.put("earCardId", earCardId);
        map.put("enterUserNo", enterUserNo);
        map.put("batchNo", batchNo);
        addSubscribe(isNew == 0 ? getApiService().unbindEarCardV2(map) : getApiService().unbindEarCard(map), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean result) {
                super.onSuccess(result);
                if (result.isRel()) {
                    ToastUtils.showShort(result.getMessage());
                    getView().unbindEarCardSuccess();
                } else {
                    // On failure a fixed text is shown instead of the server message.
                    ToastUtils.showShort("解绑失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
