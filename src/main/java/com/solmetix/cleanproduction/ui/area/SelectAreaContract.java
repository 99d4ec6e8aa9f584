/*
 * Defines the area picker's view callbacks and presenter operations. The presenter loads levels
 * and followed sites, edits the tab tags, and reports results back through the View methods.
 */
package com.solmetix.cleanproduction.ui.area;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;

import java.util.List;

public interface SelectAreaContract {
    public interface View extends BaseView {
        void deleteAttentionSuccess(MyAttention item);
        void getAttentionListSuccess(List<MyAttention> list);
        void updateAttentionStatusUI(boolean isAttention);
        /**
         * SelectAreaActivity treats tabCount 1 as the root load. It takes the last parameter as
         * the parent that was clicked, to be stored on the current last tab.
         */
        void getLevelAreaListSuccess(List<AreaLevel> list,int tabCount,AreaLevel s);
        void addAttentionSuccess(MyAttention myAttention);
    }

    interface Presenter extends BasePresenter<SelectAreaContract.View> {
        void checkAttention(AreaLevel areaLevel, List<MyAttention> list);
        void selectArea(List<AreaLevel> areaLevels, AreaLevel areaLevel);
        /**
         * Tells whether the tab at depth count has a chosen area; the activity gates confirm and
         * follow actions on it.
         */
        boolean isLastTabHasArea(int count, TabLayout mTabLayout);
        void loadAttentionList(String companyId);
        void addTab(TabLayout mTabLayout, List<AreaLevel> levelAreaList, Context mContext);
        void updateLastTab(TabLayout mTabLayout, AreaLevel areaLevel);
        /**
         * Levels count from 1; the activity passes tabCount + 1 with the tapped item as parent.
         */
        void loadAreaList(String companyId, int level, AreaLevel parent);
        void addAttention(String companyId, AreaLevel section, AreaLevel depart, AreaLevel area);
        void removeAttention(String companyId, MyAttention attention);
    }
}
