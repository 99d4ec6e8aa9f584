/*
 * Requests one level of the area tree under a parent from the track repository and hands the
 * result, or a failure, to the popup view. The observer reports through getAreaListSuccess or
 * getAreaListError and shows no loading indicator.
 */
package com.solmetix.track.popup;

import android.annotation.SuppressLint;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.ReqAreaLevel;

import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.TrackRepository2;

public class PopPresenter extends BasePresenter2<Pop_Contract.View> implements Pop_Contract.Presenter {

    public PopPresenter(Pop_Contract.View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    public void loadAreaList(String level, String parentId) {
        if(ApiEndpoints.getInstance().isAllowed("GDGetListDataForTree")){
            return;
        }
        ReqAreaLevel req = new ReqAreaLevel();
        req.setLevel(level + "");
        req.setParentId(parentId);
        // Every request asks for room types; levels "4" and "5" also ask for the pig room type.
        req.setIsRoomType("1");
        if ("4".equals(level)||"5".equals(level)){
            req.setIsPigRoomType("1");
        }
        ((TrackRepository2) getModel()).getAreaLevelTree(req).subscribe(new ApiObserver<BaseBean<List<AreaLevel>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<AreaLevel>> objectBaseBean) {
                // The base observer handles the response first, then the view receives the whole
                // BaseBean, not just the list.
                super.onSuccess(objectBaseBean);
                PopPresenter.this.getView().getAreaListSuccess(objectBaseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view callback takes no error, so the view only learns that the load failed.
                PopPresenter.this.getView().getAreaListError();
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }
        });
    }
}
