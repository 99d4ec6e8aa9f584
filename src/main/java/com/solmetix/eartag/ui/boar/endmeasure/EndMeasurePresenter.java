/*
 * Sends the end-measurement screen's network requests and forwards successful replies to the view.
 * Every request goes through addSubscribe with an ApiObserver whose onSuccess calls the superclass
 * first and then passes the payload on. Add and update replies both arrive at the view's
 * updEndEvalData. Image uploads share one parameter map, and the upload that completes the set of
 * keys in imageKeys submits the record, choosing update or add by whether an id is present. The
 * field-unit reply is not forwarded to the view but is kept in fieldUnit.
 */
package com.solmetix.eartag.ui.boar.endmeasure;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.api.RequestBodyUtils;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.entity.BoarUnitStyListEntity;
import com.solmetix.entity.BoarsEartagIsEistBean;
import com.solmetix.entity.EvalSourceBean;
import com.solmetix.entity.FieldUnitEntity;
import com.solmetix.entity.InEndEvalDetailBean;
import com.solmetix.entity.InEndEvalResultBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;


public class EndMeasurePresenter extends BaseMvpPresenter<EndMeasureContract.View> implements EndMeasureContract.Presenter {
    public final List<String> stageCodes = Arrays.asList("P1", "P2", "P3", "P4");
    /**
     * Only the key set is read here: it names the parameters that uploads must all have filled
     * before uploadImage submits the record.
     */
    public final Map<String, String> imageKeys = new HashMap<>();
    public final Map<String, EvalSourceBean> evalSources = new HashMap<>();
    /**
     * Holds the last successful getFieldUnitSty reply; it stays null until one arrives and keeps
     * its old value when a lookup is skipped.
     */
    public FieldUnitEntity fieldUnit;

    @Override
    public void addEndEvalData(Map<String, Object> map) {
        addSubscribe(getApiService().addEndEvalData(map), new ApiObserver<BaseBean<InEndEvalResultBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InEndEvalResultBean> entity) {
                super.onSuccess(entity);
                getView().updEndEvalData(entity);
            }
        });
    }

    @Override
    public void getBoarUnitSty(String sex, String postCode, boolean isAdd) {
        addSubscribe(getApiService().getBoarUnitSty(sex, postCode), new ApiObserver<BaseBean<BoarUnitStyListEntity>>(this) {
            @Override
            public void onSuccess(BaseBean<BoarUnitStyListEntity> detailBean) {
                super.onSuccess(detailBean);
                // isAdd is never sent to the server; the observer captures it and passes it back
                // with the data unchanged.
                getView().getBoarUnitStySuccess(detailBean.getData(), isAdd);
            }
        });
    }

    @Override
    public void getDetailData(String endEvalId) {
        // Calls the same detail endpoint as InMeasurePresenter.getDetailData, which passes 0
        // instead of 1 as the second argument.
        addSubscribe(getApiService().getInEndEvalData(endEvalId, 1, 1), new ApiObserver<BaseBean<InEndEvalDetailBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InEndEvalDetailBean> detailBean) {
                super.onSuccess(detailBean);
                getView().getDetailData(detailBean.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void getFieldUnitSty(String fieldId, Integer goalWeight, String sex) {

        // Sends nothing when any input is missing, which leaves fieldUnit unchanged. The number is
        // sent in its string form, so 100 becomes "100".
        if (TextUtils.isEmpty(fieldId) || goalWeight == null || TextUtils.isEmpty(sex)) {
            return;
        }
        addSubscribe(getApiService().getFieldUnitSty(fieldId, goalWeight.toString(), sex), new ApiObserver<BaseBean<FieldUnitEntity>>(this) {
            @Override
            public void onSuccess(BaseBean<FieldUnitEntity> responseBean) {
                super.onSuccess(responseBean);
                fieldUnit=responseBean.getData();
            }
        });
    }

    @Override
    public void isUserEartag(Object object, String fieldId, String earCard, String boarId) {
        addSubscribe(getApiService().isUserEartag(fieldId, earCard, boarId), new ApiObserver<BaseBean<BoarsEartagIsEistBean>>(this){
            @Override
            public void onSuccess(@NonNull BaseBean<BoarsEartagIsEistBean> boarsEartagIsEistBeanBaseBean) {
                super.onSuccess(boarsEartagIsEistBeanBaseBean);
                getView().isUserEartag(object,boarsEartagIsEistBeanBaseBean);
            }
        });
    }

    @Override
    public void updEndEvalData(Map<String, Object> map) {
        addSubscribe(getApiService().updEndEvalData(map), new ApiObserver<BaseBean<InEndEvalResultBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InEndEvalResultBean> entity) {
                super.onSuccess(entity);
                getView().updEndEvalData(entity);
            }
        });
    }

    /**
     * @param key        图片上传成功后的key，用于存储到map中
     * @param iamgePath  图片在本地的路径
     * @param endEvalId  结束测定id
     * @param paramsList 上传接口需要的参数
     */
    @Override
    public void uploadImage(String key, String iamgePath, String endEvalId, Map<String, Object> paramsList) {
        RequestBody requestBody = RequestBodyUtils.getRequestBody(iamgePath, "file");
        String baseUrl3 = HttpUtil.getUploadBaseUrl();
        addSubscribe(getApiService().uploadImage(baseUrl3, requestBody), new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                super.onSuccess(objectBaseBean);
                // A null payload adds no entry, so this key stays missing and this reply alone
                // cannot complete the set.
                if (objectBaseBean.getData() != null)
                    paramsList.put(key, (String) objectBaseBean.getData());
                // Waits until every imageKeys key is present. With images "a" and "b" uploaded
                // together, the first reply finds one key and returns, and the second reply
                // submits. An empty imageKeys passes at once, so the first successful upload
                // submits.
                if (!paramsList.keySet().containsAll(imageKeys.keySet())) return;
                if (!TextUtils.isEmpty(endEvalId)) {
                    // 已有单据：修改
                    updEndEvalData(paramsList);
                } else {
                    // 新单据：新增
                    addEndEvalData(paramsList);
                }
            }
        });
    }

}
