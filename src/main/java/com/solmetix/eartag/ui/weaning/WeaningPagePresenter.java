/*
 * Runs the network requests for the weaning batch page and passes each result to the attached
 * view. The public query and pageNum are shared with the view: getFactoryArea writes the field id
 * into query, and resetQuery clears the date and batch filters while keeping that field id. Each
 * request is registered with addSubscribe and answered through an ApiObserver tied to this
 * presenter.
 */
package com.solmetix.eartag.ui.weaning;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.GestationMainListBody;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.WeaningItemBean;
import com.solmetix.entity.WeaningPageBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class WeaningPagePresenter extends BaseMvpPresenter<WeaningPageContract.View> implements WeaningPageContract.Presenter {

    /**
     * Filter body the view can pass into getBatchData; its field id is filled in by
     * getFactoryArea.
     */
    public GestationMainListBody query = new GestationMainListBody();
    public int pageNum = 1;

    public FactoryAreaBean factoryArea = null;


    @Override
    public void getBatchData(int pageNum, GestationMainListBody queryParams, boolean isShowRefresh) {
        // Pages hold 10 rows; the pageNum argument is used, not the pageNum field.
        addSubscribe(getApiService().getWeaningBatchList(pageNum, 10, queryParams), new ApiObserver<BaseBean<WeaningPageBean>>(this) {
            @Override
            public void onSuccess(BaseBean<WeaningPageBean> weaningPageBeanBaseBean) {
                super.onSuccess(weaningPageBeanBaseBean);

                if (weaningPageBeanBaseBean.getData() != null) {
                    getView().getBatchData(isShowRefresh, weaningPageBeanBaseBean.getData());

                } else {
                    // Null data and errors both reach the view as null, so on each of these paths
                    // the view gets a result.
                    getView().getBatchData(isShowRefresh, null);

                }
            }


            @Override
            public boolean isShowLoading() {

                // The loading flag reported to ApiObserver follows isShowRefresh.
                return isShowRefresh;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getBatchData(isShowRefresh, null);

            }
        });
    }

    @Override
    public void getBatchOrgNew(WeaningItemBean bean) {
        addSubscribe(getApiService().getBatchOrgNew(bean.getBatchNo()), new ApiObserver<BaseBean<BatchOrNewBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<BatchOrNewBean> listBaseBean) {
                super.onSuccess(listBaseBean);
                // The original item is passed back with the possibly null data so the view knows
                // which row the answer belongs to; errors only reach super.onError.
                getView().getBatchOrgNewSuccess(listBaseBean.getData(), bean);
            }
        });
    }

    @Override
    public void getFactoryArea(String fieldId) {
        addSubscribe(getApiService().getFactoryArea(fieldId), new ApiObserver<BaseBean<FactoryAreaBean>>(this) {
            @Override
            public void onSuccess(BaseBean<FactoryAreaBean> factoryAreaBeanBaseBean) {
                super.onSuccess(factoryAreaBeanBaseBean);
                if (factoryAreaBeanBaseBean.getData() != null) {
                    // The area is stored and its field turned into text before the view is told,
                    // e.g. a field of 12 sets the query's field id to "12"; null data leaves both
                    // unchanged but still reaches the view.
                    factoryArea = factoryAreaBeanBaseBean.getData();
                    query.setFieldId(factoryArea.getField() + "");
                }
                getView().getFactoryArea(factoryAreaBeanBaseBean.getData());
            }
        });
    }

    @Override
    public void getHrField() {
        addSubscribe(getApiService().getHrField(UserSession.getInstance().getUserId()), new ApiObserver<BaseBean<List<HRUserInfor>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<HRUserInfor>> listBaseBean) {
                super.onSuccess(listBaseBean);
                if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                    // Only the first record of the returned list is used; a null or empty list
                    // shows the server's message instead.
                    getView().getHrFiledSuccess(listBaseBean.getData().get(0));
                } else {
                    ToastUtils.showShort(listBaseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Returns paging to the first page and blanks the dates and batch text; the field id stays as
     * set.
     */
    public void resetQuery() {
        pageNum = 1;
        query.setEndDate("");
        query.setStartDate("");
        query.setBatchInfo("");
    }
}
