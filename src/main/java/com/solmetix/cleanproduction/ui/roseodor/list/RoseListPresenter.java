/*
 * Sends the list and delete requests for RoseListActivity and passes the results back through the
 * contract's View callbacks.
 */
package com.solmetix.cleanproduction.ui.roseodor.list;

import com.solmetix.cleanproduction.entity.RoseOdorListBean;
import com.solmetix.common.enty.bean.BaseBean;

import unnamed.ApiObserver;
import unnamed.BaseRxPresenter;

public class RoseListPresenter extends BaseRxPresenter<RoseListContract.View> implements RoseListContract.Presenter {

    /**
     * 获取列表
     */
    public void loadList(String regionNum, String pageIndex, String pageSize) {
        // Paging values are passed through as strings. A reply with null data calls nothing on the
        // view.
        addSubscribe(getApi().getRoseList( regionNum,pageIndex,pageSize), new ApiObserver<BaseBean<RoseOdorListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<RoseOdorListBean> value) {
                super.onSuccess(value);
                if (value.getData() != null) {
                    getView().getListDataSuccess(value.getData().getRows());
                }
            }

            @Override
            public boolean showErrorToast() {
                // Failed list loads show no error toast.
                return false;
            }

        });
    }

    @Override
    public void roseDel(String[] idList) {
        // Success reports true and an error reports false, both through roseDelResult. The
        // activity then reloads or shows a failure toast.
        addSubscribe(getApi().roseDel(idList), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean value) {
                super.onSuccess(value);
                // Reports true without checking the reply body.
                getView().roseDelResult(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().roseDelResult(false);
            }
        });
    }
}
