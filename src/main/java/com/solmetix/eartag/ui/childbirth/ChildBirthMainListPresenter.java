/*
 * Turns each screen request into a subscribed API call through addSubscribe and passes the
 * unwrapped result to the view. Every call goes through an ApiObserver tied to this presenter. The
 * main-list request is the only one that reports failure to the view, by passing null, so the
 * activity can stop its refresh indicators and step the page back. The HR call passes on only the
 * first record and shows the server message when the list is empty. The batch lookup uses a
 * separate endpoint from the main list, even though both take the same paging arguments and body
 * type.
 */
package com.solmetix.eartag.ui.childbirth;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.GestationMainListBody;
import com.solmetix.entity.HRUserInfor;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class ChildBirthMainListPresenter extends BaseMvpPresenter<ChildBirthMainListContract.View>
implements ChildBirthMainListContract.Presenter{

    @Override
    public void getFactoryArea(String field) {
        addSubscribe(getApiService().getFactoryArea(field), new ApiObserver<BaseBean<FactoryAreaBean>>(this) {
            @Override
            public void onSuccess(BaseBean<FactoryAreaBean> data) {
                super.onSuccess(data);
                // Passes the unwrapped data on without checking it for null.
                getView().getFactoryArea(data.getData());
            }
        });
    }

    @Override
    public void getHrField() {
        addSubscribe(getApiService().getHrField(UserSession.getInstance().getUserId()), new ApiObserver<BaseBean<List<HRUserInfor>>>(this) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onSuccess(BaseBean<List<HRUserInfor>> listBaseBean) {
                super.onSuccess(listBaseBean);
                // Passes on only the first record. A null or empty list shows the server's message
                // as a toast instead, and the view is not called.
                if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                    getView().getHRFieldSuccess(listBaseBean.getData().get(0));
                } else {
                    ToastUtils.showShort(listBaseBean.getMessage());
                }
            }
        });
    }

    @Override
    public void getChildBirthMainList(int pageIndex, int pageSize, GestationMainListBody body) {
        addSubscribe(getApiService().getChildBirthMainList(pageIndex, pageSize, body), new ApiObserver<BaseBean<ChildBirthMainListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ChildBirthMainListBean> data) {
                super.onSuccess(data);
                getView().getChildBirthMainList(data.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Sending null is how the view learns that the request failed. The activity relies
                // on this to stop its refresh animations.
                getView().getChildBirthMainList(null);
            }
        });
    }

    @Override
    public void getBatchNoList(int pageIndex, int pageSize, GestationMainListBody body) {
        // Uses a different endpoint from the main list with the same paging and body. This
        // observer adds no onError, so the view gets no call from here when the request fails.
        addSubscribe(getApiService().getChildBirthMainListChildBirth(pageIndex, pageSize, body), new ApiObserver<BaseBean<ChildBirthMainListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ChildBirthMainListBean> data) {
                super.onSuccess(data);
                getView().getBatchNoList(data.getData());
            }
        });
    }
}
