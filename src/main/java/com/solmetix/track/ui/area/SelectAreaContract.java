/*
 * Declares the two sides of the area picker. The presenter loads area levels, follow lists and
 * device counts and edits the TabLayout directly, then reports back through View callbacks that
 * the activity implements.
 */
package com.solmetix.track.ui.area;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.DeviceCountBean;
import com.solmetix.track.entity.MyAttention;

import java.util.List;

public interface SelectAreaContract {

    interface View extends BaseView {
        /**
         * 获取下一级区域的数据
         */
        void getLevelAreaListSuccess(List<AreaLevel> responseList, int areaTabCount, AreaLevel areaLevel);

        /**
         * 获取关注区域列表
         */

        void getAttentionListSuccess(List<MyAttention> responseList);

        /**
         * 获取统计数据
         */
        void getDeviceCountResult(DeviceCountBean bean);

        /**
         * 删除我的关注变更UI状态
         */
        void deleteAttentionSuccess(MyAttention myAttentionAdapter);

        /**
         * 跳转到指定区域
         */
        void goSelectAreaByAttention(MyAttention myAttentionAdapter);

        /**
         * 切换收藏状态变更UI状态
         */
        void updateAttentionStatusUI(boolean isAttention, boolean showIcon);


    }

    interface Presenter extends BasePresenter<SelectAreaContract.View> {
        void loadAttentionList();

        void addAreaTab(TabLayout tab, List<AreaLevel> areas, Context context);

        List<AreaLevel> getSelectedAreas(TabLayout tab);

        /**
         * The activity passes maxTabCount as checkPosition before allowing confirmation.
         */
        boolean isLastTabFilled(int checkPosition, TabLayout tab);

        void selectArea(List<AreaLevel> areas, AreaLevel area);

        /**
         * The activity passes the next tab count as level, with 1 marking the first load.
         */
        void loadAreaList(String workType, int level, AreaLevel parent, boolean getAll, MyAttention attention, boolean showLoading);

        void updateLastTab(TabLayout tab, AreaLevel area);

        /**
         * Called with -1 and an empty id before any selection, and otherwise with a tab count and
         * a region number.
         */
        void loadDeviceCountByType(int attentionType, String id, String workType);

        void addAttention(List<AreaLevel> areas);

        void cancelAttention(String workType, List<AreaLevel> selectedAreas, List<MyAttention> attentions);

        void updateAttentionStatus(TabLayout tabLayout, List<MyAttention> attentions);
    }
}
