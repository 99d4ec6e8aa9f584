/*
 * Filters a list of ear-tag rows in memory for the local search popup and looks up which ear card
 * is bound to a scanned ID, passing each result to the view. Filtering needs no network; the bind
 * lookup goes through the API service and reports failures through showError.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit.searchpop;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class EartagSearchLocalPresenter extends BaseMvpPresenter<EartagSearchLocalPopContract.View>
        implements EartagSearchLocalPopContract.Presenter {

    /**
     * Each filter call builds a new list and hands it to the view.
     */
    public List<SearchEartagListBean> filterList = new ArrayList<>();

    public void getEarCardBindInfo(String earCardId) {
        Map<String, String> map = new HashMap<>();
        // If the lookup returns null data, a toast is shown and the view is not called, so its
        // input stays as it was.
        map.put("felectronicEarMarkings", earCardId);
        addSubscribe(getApiService().getEarCardBindInfo(map), new ApiObserver<BaseBean<EarTagCardInfor>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<EarTagCardInfor> entity) {
                super.onSuccess(entity);
                if (entity.getData() == null) {
                    ToastUtils.showLong("没有查询到对应耳牌号");
                    return;
                }
                getView().getEarCardBindInfo(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showError();
            }
        });
    }

    public void filterEartagList(String eartag, List<SearchEartagListBean> list) {
        // An empty list ends with a toast and a null result, which the view answers with its own
        // not-matched toast.
        if (list.size() == 0) {
            ToastUtils.showShort("该耳牌号没有在本单元绑定");
            getView().getSearchEartagList(null);
            return;
        }
        filterList = new ArrayList<>();
        for (SearchEartagListBean searchEartagListBean : list) {
            // Matching is a case-sensitive substring test: for example, "123456" keeps a row with
            // ID "00123456". A non-empty list with no matches still gives the view an empty list.
            if (searchEartagListBean.getEarCardID().contains(eartag)) {
                filterList.add(searchEartagListBean);
            }
        }
        getView().getSearchEartagList(filterList);
    }
}
