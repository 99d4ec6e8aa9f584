/*
 * Filters a bound ear tag list for a typed number, then checks it against the server search. An
 * empty local list ends early with a toast and a null result, and no request is made.
 */
package com.solmetix.eartag.ui.childbirth.searchpop;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class EartagSearchPresenter extends BaseMvpPresenter<EartagSearchPopContract.View> implements EartagSearchPopContract.Presenter{
    public void searchEartag(String pagenum, String outeartag, String farmid, List<SearchEartagListBean> list) {
        if(list.size()==0){
            ToastUtils.showShort("该耳牌号没有在本单元绑定");
            getView().getSearchEartagList(null);
            return;
        }
        // Collects local rows whose ear tag contains the keyword, for example "1234" matches
        // "A123456".
        List<SearchEartagListBean> result = new ArrayList<>();
        for (SearchEartagListBean searchEartagListBean : list) {
            if (searchEartagListBean.getEarCardID().contains(outeartag)) {
                result.add(searchEartagListBean);
            }
        }

        addSubscribe(getApiService().getSearchEartagList(pagenum,outeartag,farmid,""), new ApiObserver<BaseBean<List<SearchEartagListBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<SearchEartagListBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                // Local matches reach the view only when the server returns a non-empty list;
                // otherwise the view gets null.
                if(null!=listBaseBean.getData()&&listBaseBean.getData().size()>0){
                    for (SearchEartagListBean bound : list) {
                        String boundId = bound.getEarCardID();
                        for (SearchEartagListBean returned : listBaseBean.getData()) {
                            String returnedId = returned.getEarCardID();
                            // Adds local rows whose ear tag exactly equals a returned one. The
                            // contains check stops a row already matched by substring, or matched
                            // by several returned rows, from being added twice. With local rows
                            // A123456 and B999999, keyword 1234 and the server returning B999999,
                            // the result is A123456 then B999999.
                            if (boundId.equals(returnedId) && !result.contains(bound)) {
                                result.add(bound);
                            }
                        }
                    }
                    if (result.size() > 0) {
                        getView().getSearchEartagList(result);
                    } else {
                        getView().getSearchEartagList(null);
                    }
                }else {
                    getView().getSearchEartagList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Lets the view clear its progress state after a failed request.
                getView().showError();
            }
        });
    }
}
