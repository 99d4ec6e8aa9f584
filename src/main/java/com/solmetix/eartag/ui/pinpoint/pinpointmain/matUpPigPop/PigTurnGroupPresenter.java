/*
 * The network side of the batch-transfer popup. Each method subscribes an ApiObserver to one API
 * call through addSubscribe and forwards the result to the matching view callback. uniqueSeri is
 * the only state kept between calls.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointmain.matUpPigPop;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.CheckOtherFeildBody;
import com.solmetix.entity.ChildBirthBillBean;
import com.solmetix.entity.MatingBatchNo;
import com.solmetix.entity.MotherPigInfoBean;
import com.solmetix.entity.UpPigBean;
import com.solmetix.entity.UpPigBody;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class PigTurnGroupPresenter extends BaseMvpPresenter<PigTurnGroupPopContract.View> implements PigTurnGroupPopContract.Presenter {
    /**
     * An id sent with changeBatchV2. It is created when empty and cleared once the call finishes.
     */
    public String uniqueSeri;

    @Override
    public void getBeathInfoList(String fid, String scurJobNo) {
        addSubscribe(getApiService().getBatchInfo(fid + "", scurJobNo),
                new ApiObserver<BaseBean<List<MatingBatchNo>>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<List<MatingBatchNo>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        TipDialog.dismiss();
                        // Forwards only a successful, non-empty list. A failed or empty reply just
                        // shows a toast, so the view never receives an empty list from here.
                        if (listBaseBean.isRel() && listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            getView().getBeathInfoList(listBaseBean);
                        } else {
                            ToastUtils.showShort("暂无数据!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        TipDialog.dismiss();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void changeBatchV2(UpPigBody upPigBody, HashMap<ChildBirthBillBean.RowDataDTO.CellDataDTO, MotherPigInfoBean> temPigInfoMap) {
        // While a previous changeBatchV2 call is still running, the id is not cleared, so an
        // overlapping submission reuses the same id instead of getting a new one.
        if (TextUtils.isEmpty(uniqueSeri)) {
            uniqueSeri = UUID.randomUUID().toString();
        }
        upPigBody.setUniqueSeri(uniqueSeri);
        addSubscribe(getApiService().changeBatchV2(upPigBody),
                new ApiObserver<BaseBean<UpPigBean>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<UpPigBean> upPigBeanBaseBean) {
                        super.onSuccess(upPigBeanBaseBean);
                        // Cleared on both success and error so the next separate submission gets a
                        // fresh id.
                        uniqueSeri = null;
                        TipDialog.dismiss();
                        getView().changeBatchV2Success(upPigBeanBaseBean, temPigInfoMap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uniqueSeri = null;
                        TipDialog.dismiss();
                    }

                    @Override
                    public boolean showErrorToast() {
                        return false;
                    }
                });
    }

    @Override
    public void upNewPig(String unitName, CheckOtherFeildBody otherFieldInfoBody, int fId) {
        // The base rangeland URL is passed as the first argument. unitName receives whatever type
        // submitUpPig passes, which is "0" in the popup's flow.
        addSubscribe(getApiService().upNewPigWithTmpSty(HttpUtil.getBaseRangelandUrl(),
                unitName, otherFieldInfoBody),
                new ApiObserver<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<Object> objectBaseBean) {
                        super.onSuccess(objectBaseBean);
                        getView().upNewPigSuccess(objectBaseBean, otherFieldInfoBody.getEarCard(), fId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view's showError is empty, so an error here leaves the popup open.
                        getView().showError();
                    }
                });
    }

    @Override
    public void getBatchOrgNew(MatingBatchNo beathNoBean) {
        // There is no onError override, so a failed check only gets ApiObserver's default handling
        // and the view receives no callback.
        addSubscribe(getApiService().getBatchOrgNew(beathNoBean.getFbatchno()),
                new ApiObserver<BaseBean<BatchOrNewBean>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<BatchOrNewBean> batchOrNewBeanBaseBean) {
                        super.onSuccess(batchOrNewBeanBaseBean);
                        // The data may be null. The view treats null the same as not being allowed
                        // to save.
                        getView().getBatchOrgNewSuccess(batchOrNewBeanBaseBean.getData(), beathNoBean);
                    }
                });
    }
}
