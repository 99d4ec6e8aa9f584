/*
 * Declares the contract for a common schedule detail screen. The presenter takes the launching
 * Intent and lifecycle callbacks and handles deletion requests. The view is bound to that
 * presenter through BaseView and receives refreshed schedule and reminder data, plus requests to
 * close or to show a repeat tip.
 */
package com.alibaba.android.calendar.biz.schedulecommondetail;

import android.content.Intent;

import com.alibaba.android.calendar.base.interfaces.CalendarConst$SCHEDULE_EVENT_DAY_REMIND_MODE;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.bizframework.view.BaseView;
import com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts;

import unnamed.ScheduleEvent;

/**
 * 通用日程详情页的Presenter与View约定
 */
public interface CommonScheduleDetailContract {

    interface Presenter extends BasePresenter {

        /**
         * Receives the Intent that launched the detail screen as its input.
         */
        void init(Intent calendar);

        /**
         * Paired with onPause, this mirrors the host screen's lifecycle.
         */
        void onResume();

        void onPause();

        /**
         * 是否删除了事件序列
         *
         * @return true 日程序列被删除
         */
        boolean isCalendarObjectDeleted();

        /**
         * 删除所有类型日程
         */
        void deleteAllSchedule();

        /**
         * 删除当前的日程
         */
        void deleteCurrentDateSchedule();

        /**
         * Navigates toward deletion, separate from the two direct delete methods above.
         */
        void nav2DeleteSchedule();
    }

    /**
     * View side, typed to Presenter through BaseView's generic parameter.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 请求结束页面
         */
        void requestFinish();

        /**
         * 刷新Schedule事件
         *
         * @param schedule schedule事件
         */
        void refreshSchedule(ScheduleEvent schedule);

        /**
         * 刷新提醒
         *
         * @param dayRemindMode 全天日程提醒模式
         * @param remindType    提醒类型
         */
        void refreshRemind(CalendarConst$SCHEDULE_EVENT_DAY_REMIND_MODE dayRemindMode, DingtalkBaseConsts.DING_REMIND_TYPE_ENUM remindType);

        /**
         * 展示重复日程提示弹框
         */
        void showRepeatTipDialog();

    }
}
