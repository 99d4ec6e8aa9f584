package com.solmetix.track.ui.myattention;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.track.entity.MyAttention;

import java.util.List;

public interface MyAttentionContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {

        /**
         * 获取我的关注列表
         *
         * @param data 数据
         */
        void getAttentionListSuccess(List<MyAttention> data);

        /**
         * 置顶
         *
         * @param success true，置顶成功，false 置顶失败
         */
        void UpdateResult(boolean success);

        /**
         * @param result true 删除成功 false 删除失败
         */
        void DeleteResult(boolean result);
    }
}
