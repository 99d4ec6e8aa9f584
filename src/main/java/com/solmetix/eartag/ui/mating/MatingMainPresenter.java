/*
 * Wraps each MatingMainContract request in an API call registered through addSubscribe, with an
 * ApiObserver bound to this presenter. Each success handler forwards the payload to the matching
 * View method. getView is called only inside the success callbacks, so every result reaches the
 * view that is attached when the response arrives.
 */
package com.solmetix.eartag.ui.mating;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BatchListBean;
import com.solmetix.entity.BatchNoBean;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HRUserInfor;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class MatingMainPresenter extends BaseMvpPresenter<MatingMainContract.View> implements MatingMainContract.Presenter {


    @Override
    public void getBatchNoList(String factoryId, String filter, String startTime, String endTime) {
        addSubscribe(getApiService().getBatchNoList(factoryId, filter, startTime, endTime), new ApiObserver<BaseBean<BatchNoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<BatchNoBean> bean) {
                super.onSuccess(bean);
                // The whole BaseBean is forwarded, and the view unwraps the list itself.
                getView().getBatchNoList(bean);
            }
        });
    }


    @Override
    public void getBatchOrgNew(BatchListBean.list batchlist) {
        // Only the batch number is sent. The full batchlist is captured by the observer and
        // returned alongside the server's answer.
        addSubscribe(getApiService().getBatchOrgNew(batchlist.getBatchNo()), new ApiObserver<BaseBean<BatchOrNewBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<BatchOrNewBean> bean) {
                super.onSuccess(bean);
                getView().getBatchOrgNewSuccess(bean.getData(),batchlist);
            }
        });
    }

    /**
     * 获取场区信息
     */
    @Override
    public void getFactoryArea(String managerId) {
        addSubscribe(getApiService().getFactoryArea(managerId), new ApiObserver<BaseBean<FactoryAreaBean>>(this) {
            @Override
            public void onSuccess(BaseBean<FactoryAreaBean> data) {
                super.onSuccess(data);
                getView().getFactoryArea(data.getData());
            }
        });

    }

    /**
     * 获取场区信息
     */
    @Override
    public void getHrField() {
        // Sends the current user's id from UserSession. Only the first HR record is used; a null
        // or empty list shows the server's message as a short toast and leaves the view uncalled.
        addSubscribe(getApiService().getHrField(UserSession.getInstance().getUserId()), new ApiObserver<BaseBean<List<HRUserInfor>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<HRUserInfor>> data) {
                super.onSuccess(data);

                if (data.getData() != null && data.getData().size() > 0) {
                    getView().getHrFieldSuccess(data.getData().get(0));
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getMatingMainList(String factoryId, int pageNum, int pageSize, String batchNo, String stime, String etime, String filter) {
        addSubscribe(getApiService().getMatingMainList(factoryId, pageNum, pageSize, batchNo, stime, etime, filter), new ApiObserver<BaseBean<BatchListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<BatchListBean> bean) {
                super.onSuccess(bean);
                getView().getMatingMainList(bean.getData());
            }

            @Override
            public boolean isShowLoading() {
                // Returns false from isShowLoading, so this list request opts out of whatever
                // loading display ApiObserver ties to that flag.
                return false;
            }


        });
    }


}
