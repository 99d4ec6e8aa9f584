/*
 * Defines both sides of the leaderboard screen. The presenter fetches the total or daily ranking
 * and the user's points. The view receives the rows, the total row count used for paging, and the
 * points as a string.
 */
package com.solmetix.watermark.camera.report.rank;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.RankBean;

import java.util.List;

public interface RankListContract {

    interface View extends BaseView {
        void loadDatas(List<RankBean.RowsBean> datas);

        void loadIntegral(String integral);

        /**
         * 刷新数据成功
         *
         * @param totalSize
         */
        void refreshDataSuccess(int totalSize);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 总排行
         */
        void getNewRank();

        /**
         * 日排行
         */
        void getDayRank();

        /**
         * 获取当前用户积分
         *
         * @type:0：找我的今日积分 1： 找我的总积分
         */
        void getCurrentIntegral(String type);
    }
}
