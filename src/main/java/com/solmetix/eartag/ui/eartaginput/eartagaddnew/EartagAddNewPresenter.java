/*
 * Sends the HR field and batch list requests through addSubscribe with ApiObserver callbacks, and
 * hands the results to the attached view. Every kind of batch list failure reaches the view as
 * null, while an empty HR field reply only shows the server message.
 */
package com.solmetix.eartag.ui.eartaginput.eartagaddnew;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EartagAddNewBody;
import com.solmetix.entity.HRUserInfor;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class EartagAddNewPresenter extends BaseMvpPresenter<EartagAddNewContract.View> implements EartagAddNewContract.Presenter
{
    @Override
    public void getDataList(EartagAddNewBody body)
    {
        addSubscribe(getApiService().getEarCardInfoList(body), new ApiObserver<BaseBean<BatchListData>>(this)
        {
            @Override
            public boolean isShowLoading()
            {
                // Turns off the observer's loading indicator for batch list requests.
                return false;
            }

            @Override
            public void onSuccess(BaseBean<BatchListData> data)
            {
                super.onSuccess(data);
                // Data is passed on only when isRel is true and the payload is present; anything
                // else becomes null, so the view ends its animations and rolls back the page.
                if (data.isRel() && data.getData() != null)
                {
                    EartagAddNewPresenter.this.getView().getDataList(data);
                }
                else
                {
                    EartagAddNewPresenter.this.getView().getDataList(null);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // The view receives null here, so it finishes the refresh or load-more.
                super.onError(e);
                ToastUtils.showShort("无法获取用户数据!");
                EartagAddNewPresenter.this.getView().getDataList(null);
            }
        });
    }

    @Override
    public void getHrField()
    {
        // Queries with the user id of the current session.
        addSubscribe(getApiService().getHrField(UserSession.getInstance().getUserId()), new ApiObserver<BaseBean<List<HRUserInfor>>>(this)
        {
            @Override
            public void onSuccess(BaseBean<List<HRUserInfor>> data)
            {
                super.onSuccess(data);
                // A null or empty list leaves the view uncalled, so its hrUserInfor stays null,
                // and the field dialog and the non-"0" unbind and modify branches show the
                // no-field toast.
                if (data.getData() != null && data.getData().size() > 0)
                {
                    EartagAddNewPresenter.this.getView().getHRFieldSuccess(data.getData());
                }
                else
                {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
            }
        });
    }
}
