/*
 * Declares the presenter and view roles for the followed-sites screen; the view's three callbacks
 * carry the delete, pin and list-load outcomes back from the presenter.
 */
package com.solmetix.cleanproduction.ui.myattention;

import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

import java.util.List;

public interface MyAttentionContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        //删除关注结果回调
        void DeleteResult(boolean result);
        //关注置顶回调
        void UpdateResult(boolean result);
        //获取关注列表回调
        void getAttentionListSuccess(List<MyAttention> data);
    }
}
