/*
 * Drives a three-level area picker. The presenter loads each level's areas, which fill a ListView
 * and add a tab to the TabLayout, so the tab count is the depth reached. Tapping a row calls
 * selectArea, which either asks for the next level or, once maxTabCount tabs exist, swaps the last
 * tab's area and enables the confirm button. Tapping an earlier tab trims every later tab and
 * restores that tab's stored list. A horizontal strip of followed areas can jump straight to a
 * selection, and the presenter reports device counts and follow state back through the contract
 * callbacks.
 */
package com.solmetix.track.ui.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.DeviceCountBean;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.TabBindArea;
import com.solmetix.track.ui.myattention.MyAttentionActivity;
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivity;
import com.solmetix.track.widget.ClearEditText;
import com.solmetix.track.widget.sidebar.SideBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaListAdapter;
import unnamed.LayoutIds;
import unnamed.DimenRes;
import unnamed.ViewIds3;

/**
 * Presenter callbacks write into tabLayout, areaLevels and levelAdapter, and the click handlers
 * read the same fields.
 */
public class SelectAreaActivity extends BaseActivity implements SelectAreaContract.View, View.OnClickListener, SideBar.OnTouchingLetterChangedListener {

    public TextView toAreaButton;

    public SideBar sideBar;
    public TextView tipDialog;
    public ListView listView;
    public TabLayout tabLayout;
    public TextView areasOverview;
    public TextView deviceMaintain;
    public TextView myAttention;
    public TextView moreAttention;
    public RecyclerView attentionRecycler;
    public ImageView attentionIcon;
    public AreaListAdapter levelAdapter;
    public AreaAttentionAdapter attentionAdapter;
    /**
     * Handed to AreaListAdapter when the first level loads; later levels and restoreTab clear and
     * refill this list in place rather than building a new adapter.
     */
    public List<AreaLevel> areaLevels;
    public TextView totalCountView, onlineCountView, offlineCountView;
    public ClearEditText searchEditText;
    public ImageView divider;
    /**
     * selectArea compares the tab count with this cap, so at 3 a further row tap replaces the last
     * tab's area instead of adding a fourth tab.
     */
    public int maxTabCount = 3;//限制最多的选择区域个数
    /**
     * Replaced in beforeSetContent by the "flag" extra. Rows become selectable only when it is
     * "GD", and "ROSE" skips the follow-state refresh in selectArea.
     */
    public String areaType = "GD";
    public String title = "选择场区";

    public SelectAreaPresenter presenter;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        areaType = getIntent().getStringExtra("flag");
        // The default title is used only when the extras have no "title" key.
        title = getIntent().getExtras().getString("title", "选择场区");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_select_area;
    }

    @Override
    public void initView2() {
        // Every other method reaches the presenter through this field, so it must be set before
        // initArguments or initData run.
        presenter = new SelectAreaPresenter(this);
    }

    @Override
    public SelectAreaPresenter getPresenter() {
        return presenter;
    }

    public final void initView() {
        // All view fields stay null until this runs from initArguments; onClick then dispatches on
        // the clicked view's id.
        attentionRecycler = findViewById(ViewIds3.rec_accention);
        attentionIcon = findViewById(ViewIds3.attention);
        toAreaButton = findViewById(ViewIds3.toArea);
        sideBar = findViewById(ViewIds3.sidebar);
        tipDialog = findViewById(ViewIds3.tipDialog);
        listView = findViewById(ViewIds3.listview);
        tabLayout = findViewById(ViewIds3.tablayout);
        areasOverview = findViewById(ViewIds3.areasOverview);
        deviceMaintain = findViewById(ViewIds3.devicemaintain);
        myAttention = findViewById(ViewIds3.myAttention);
        moreAttention = findViewById(ViewIds3.moreAttention);
        divider = findViewById(ViewIds3.line1);
        toAreaButton.setOnClickListener(this);
        attentionIcon.setOnClickListener(this);
        moreAttention.setOnClickListener(this);
        areasOverview.setOnClickListener(this);
        deviceMaintain.setOnClickListener(this);
        searchEditText = findViewById(ViewIds3.et_search_content);
        //搜索事件
        findViewById(ViewIds3.tv_search).setOnClickListener(v -> onSearchClick(v));

        totalCountView = findViewById(ViewIds3.tv_gd_all);
        onlineCountView = findViewById(ViewIds3.tv_gd_online);
        offlineCountView = findViewById(ViewIds3.tv_gd_offline);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //默认获取数据
        presenter.loadAttentionList();
        // Asks for level 1 under a placeholder parent numbered "-1". A count of 1 is the case
        // getLevelAreaListSuccess treats as the first load, which creates levelAdapter and the
        // first tab.
        presenter.loadAreaList(areaType, 1, new AreaLevel("-1"), false, null, true);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // Must run first, because the side bar and list calls below use fields it fills.
        initView();
        toolBar.setmTitle(title);
        sideBar.setTextView(tipDialog);
        sideBar.setOnTouchingLetterChangedListener(this);
        //区域选择事件 【获取下一级区域的数据】
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // levelAdapter is null until the first level loads, so taps before then are
                // ignored.
                if (levelAdapter != null && levelAdapter.getItem(position) != null) {
                    AreaLevel areaLevel = levelAdapter.getItem(position);
                    selectArea(areaLevel, false, null, true);
                }
            }

        });
        //TabLayout切换选择
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both select and reselect call restoreTab, so tapping the current tab again also
                // drops any later tabs.
                restoreTab(tab);
                presenter.updateAttentionStatus(tabLayout, attentionAdapter.getData());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                restoreTab(tab);
            }
        });
        // Must run before any tab is selected, since onTabSelected reads attentionAdapter.
        initAdapter();
        setConfirmEnabled(false);

        // Requests totals before any area is chosen, with -1 as the level and an empty id.
        presenter.loadDeviceCountByType(-1, "", areaType);

    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the followed-area strip each time the screen returns to the front; the area
        // tabs are left as they are.
        presenter.loadAttentionList();
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        if (levelAdapter != null) {
            // Only the first character of the touched letter is used. A result of -1 is taken as
            // not found, and the list stays where it is.
            int position = levelAdapter.getPositionForLetter(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds3.toArea) {
            // With three filled tabs, tabs 0, 1 and 2 give areaLevel1, areaLevel2 and areaLevel3
            // from their TabBindArea tags. Any tab past index 2 is ignored, and a missing tab
            // leaves its level null.
            if (presenter.isLastTabFilled(maxTabCount, tabLayout)) {

                int tabCount = tabLayout.getTabCount();
                AreaLevel areaLevel1 = null;
                AreaLevel areaLevel2 = null;
                AreaLevel areaLevel3 = null;
                for (int j = 0; j < tabCount; j++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(j);
                    if (j == 0) {
                        areaLevel1 = ((TabBindArea) tab.getTag()).getTabTagArea();
                    } else if (j == 1) {
                        areaLevel2 = ((TabBindArea) tab.getTag()).getTabTagArea();
                    } else if (j == 2) {
                        areaLevel3 = ((TabBindArea) tab.getTag()).getTabTagArea();
                    }
                }

                onAreaSelected(areaLevel1,areaLevel2,areaLevel3);

            } else {
                ToastUtils.showShort("请选择区域/子公司/场区");
            }
        } else if (id == ViewIds3.attention) {//收藏与取消收藏
            // The icon's selected state, set by updateAttentionStatusUI, decides whether this tap
            // unfollows or follows the areas on the tabs.
            List<AreaLevel> tabList = presenter.getSelectedAreas(tabLayout);
            if (tabList != null && tabList.size() > 0) {
                if (attentionIcon.isSelected()) {
                    presenter.cancelAttention(areaType, tabList, attentionAdapter.getData());
                } else {
                    presenter.addAttention(tabList);
                }
            } else {
                ToastUtils.showShort("请选择区域/子公司/场区");
            }
        } else if (id == ViewIds3.moreAttention) {//查询更多关注
            // Opens the full follow list with the same areaType as its "flag".
            Intent intent = new Intent(this, MyAttentionActivity.class);
            intent.putExtra("flag", areaType);
            intent.putExtra("GD_flag", "GD_Car");
            intent.putExtra("is_show_unit",true);
            startActivity(intent);
        }
    }

    /**
     * A lev of "3" carries three ids and names, so the three AreaLevels are built directly and
     * confirmed without loading any list. A lev of "5" opens UnitPatrolActivity with the unit id.
     * Any other lev, or a null item, goes to selectDefaultArea, which reloads level 1 with getAll
     * true and the item attached.
     */
    private void onAttentionItemClick(BaseQuickAdapter adapter, View view, int position) {
        //关注区域
        MyAttention myAttention = attentionAdapter.getItem(position);
        if (myAttention != null && "3".equals(myAttention.getLev())) {
            AreaLevel areaLevel1 = new AreaLevel();
            areaLevel1.setRegionName(myAttention.getRegionName());
            areaLevel1.setRegionNum(myAttention.getRegionId());

            AreaLevel areaLevel2 = new AreaLevel();
            areaLevel2.setRegionNum(myAttention.getAreaId());
            areaLevel2.setRegionName(myAttention.getAreaName());

            AreaLevel areaLevel3 = new AreaLevel();
            areaLevel3.setRegionName(myAttention.getFieldName());
            areaLevel3.setRegionNum(myAttention.getFieldId());
            areaLevel3.setIsTrack(myAttention.getIsTrack());
            areaLevel3.setIsRoad(myAttention.getIsRoad());

            onAreaSelected(areaLevel1, areaLevel2, areaLevel3);
        }else   if (myAttention != null && "5".equals(myAttention.getLev())) {
            Intent intent = new Intent(this, UnitPatrolActivity.class);
            intent.putExtra("attention_enter",true);
            intent.putExtra("js_unitid",myAttention.getUnitId());
            startActivity(intent);
        } else {
            selectDefaultArea(myAttention);
        }
    }

    public final void selectDefaultArea(MyAttention myAttention) {
        presenter.loadAreaList(areaType, 1, new AreaLevel("-1"), true, myAttention, false);
    }

    public final void setSelectEnabled(boolean enabled) {
        // levelAdapter must already exist. restoreTab and getLevelAreaListSuccess pass true only
        // at three tabs, so rows are selectable only on the last level and only for "GD".
        if (areaType.equals("GD")) {
            levelAdapter.setSelectable(enabled);
        } else {
            levelAdapter.setSelectable(false);
        }
    }

    /**
     * 初始化adapter
     */
    public final void initAdapter() {
        attentionAdapter = new AreaAttentionAdapter();
        // Horizontal strip. Item taps are routed to onAttentionItemClick by position.
        attentionRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        attentionRecycler.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemClickListener((adapter, view, position) -> onAttentionItemClick(adapter, view, position));
    }


    /**
     * 是否设置为可点击
     */
    public void setConfirmEnabled(boolean enabled) {
        // Clickability and the selected look are switched together, so the button looks active
        // exactly when a tap will reach onClick.
        toAreaButton.setClickable(enabled);
        toAreaButton.setSelected(enabled);
    }

    /**
     * 刷新下面的列表和统计数数据
     */
    public final void selectArea(AreaLevel areaLevel, boolean isAttention, MyAttention myAttention, boolean isNext) {

        // Hands the current list and the tapped row to the presenter before the tab count is read.
        presenter.selectArea(levelAdapter.getAreaList(), areaLevel);
        //已经有三个Tab
        int count = tabLayout.getTabCount();
        // Example: with one tab showing, a row tap asks for level 2 (count + 1). With three tabs,
        // the tap only rewrites the last tab and enables confirm.
        if (count < maxTabCount) {
            presenter.loadAreaList(areaType, count + 1, areaLevel, isAttention, myAttention, isNext);
        } else {
            /**
             * 【已经有三个区域 不可继续添加 则只刷新底部数据】
             */
            presenter.updateLastTab(tabLayout, areaLevel);
            levelAdapter.notifyDataSetChanged();
            setConfirmEnabled(true);
        }
        if (!areaType.equals("ROSE")) {

            //关注区域

            presenter.updateAttentionStatus(tabLayout, attentionAdapter.getData());

        }

        //获取总车/在线/不在线
        presenter.loadDeviceCountByType(count, areaLevel.getRegionNum(), areaType);
    }

    /**
     * TabLayout选项
     */

    public final void restoreTab(TabLayout.Tab tab) {
        //需要删除Tab 【从多少到0】
        int currentTabCount = tabLayout.getTabCount();//当前有多少Tab
        // Tabs are removed from the end down to just after the selected one, so indexes stay
        // valid. With three tabs and index 0 selected, tab 2 and then tab 1 go, leaving one tab.
        int indexOf = tabLayout.getSelectedTabPosition();//获取选中Tab的index
        for (int i = currentTabCount - 1; i > indexOf; i--) {
            tabLayout.removeTabAt(i);
        }
        // The tab's tag holds that level's list and chosen area, and the list is copied back into
        // areaLevels for the shared adapter.
        TabBindArea tabBindArea = (TabBindArea) tabLayout.getTabAt(indexOf).getTag();
        if (tabBindArea != null) {
            areaLevels.clear();
            areaLevels.addAll(tabBindArea.getTabListArea());
        }

        //默认选中上一级数据
        AreaLevel tabTagArea = tabBindArea.getTabTagArea();
        if (tabTagArea != null && tabBindArea.getTabTagArea().getRegionNum() != null) {
            //设置底栏信息
            presenter.loadDeviceCountByType(indexOf + 1, tabBindArea.getTabTagArea().getRegionNum(), areaType);
        }

        // Confirm is enabled only when three tabs remain and the last one has a chosen area.
        if (tabLayout.getTabCount() == 3 && tabBindArea.getTabTagArea() != null)
            setConfirmEnabled(true);
        else
            setConfirmEnabled(false);
        setSelectEnabled(tabLayout.getTabCount() == 3);
        levelAdapter.notifyDataSetChanged();

    }

    @Override
    public void getLevelAreaListSuccess(List<AreaLevel> areaLevels, int count, AreaLevel curRegion) {

        // The first level creates the list and adapter. Deeper levels refill the list in place,
        // first writing curRegion into the current last tab and then adding the new tab.
        if (count == 1) {
            this.areaLevels = new ArrayList<>();
            this.areaLevels.addAll(areaLevels);
            levelAdapter = new AreaListAdapter(this, this.areaLevels);
            listView.setAdapter(levelAdapter);
            presenter.addAreaTab(tabLayout, areaLevels, this);
        } else {
            //下一级
            this.areaLevels.clear();
            this.areaLevels.addAll(areaLevels);
            presenter.updateLastTab(tabLayout, curRegion);
            presenter.addAreaTab(tabLayout, areaLevels, this);
        }

        if (count == 3) {
            setSelectEnabled(true);
        } else {
            setSelectEnabled(false);
        }
        levelAdapter.notifyDataSetChanged();
        // count - 1 is the newest level's tab index. Selecting it runs restoreTab through the
        // listener, which needs levelAdapter and areaLevels, both set above.
        TabLayout.Tab tab = tabLayout.getTabAt(count - 1);
        tab.select();
    }

    @Override
    public void getAttentionListSuccess(List<MyAttention> myAttentionList) {
        attentionAdapter.setNewData(myAttentionList);
        if (attentionAdapter.getData().isEmpty()) {
            // The placeholder view is attached only when the new list is empty.
            View empty = LayoutInflater.from(this).inflate(LayoutIds.track_empty_nodata_tv, null, false);
            attentionAdapter.setEmptyView(empty);
        }
        // Re-checks the follow icon against the fresh list for the areas now on the tabs.
        presenter.updateAttentionStatus(tabLayout, attentionAdapter.getData());
    }

    @Override
    public void getDeviceCountResult(DeviceCountBean deviceCountBean) {
        // Each of the three counters shows a label line, then its number in bold at the sp_15 size
        // in pixels.
        int textSize = getResources().getDimensionPixelSize(DimenRes.sp_15);
        SpanUtils.with(totalCountView).append("巡检\n").append(deviceCountBean.getDeviceTotalTrack() + "")
                .setBold().setFontSize(textSize).create();
        SpanUtils.with(onlineCountView).append("巡检\n").append(deviceCountBean.getOnLineCountTrack() + "")
                .setBold().setFontSize(textSize).create();
        SpanUtils.with(offlineCountView).append("巡检\n").append(deviceCountBean.getOffLineCountTrack() + "")
                .setBold().setFontSize(textSize).create();
    }

    @Override
    public void deleteAttentionSuccess(MyAttention myAttention) {
        if (attentionAdapter != null) {
            // Removes the matching item from the adapter's own list, redraws the strip and shows
            // the icon as not followed.
            attentionAdapter.getData().remove(myAttention);
            attentionAdapter.notifyDataSetChanged();
            attentionIcon.setSelected(false);
        }
    }

    @Override
    public void goSelectAreaByAttention(MyAttention myAttention) {
        // Walks the current level's rows and stops at the first match. For lev "1", a row whose
        // number equals regionId is opened as a normal tap. For lev "2", a level-"1" row matched
        // by regionId calls selectArea with the item and isNext false, so the item travels on to
        // the next load; a level-"2" row matched by areaId is opened normally. Other lev values
        // select nothing.
        if (myAttention == null || levelAdapter.getCount() == 0) {
            return;
        }
        for (AreaLevel areaLevel : levelAdapter.getAreaList()) {
            if ("1".equals(myAttention.getLev())) {
                // 收藏的子公司
                if (areaLevel.getRegionNum().equals(myAttention.getRegionId())) {
                    selectArea(areaLevel, false, null, true);
                    break;
                }
            } else if ("2".equals(myAttention.getLev())) {
                // 收藏的场区
                if ("1".equals(areaLevel.getLevel())) {
                    // 子公司
                    if (myAttention.getRegionId().equals(areaLevel.getRegionNum())) {
                        selectArea(areaLevel, true, myAttention, false);
                        break;
                    }
                } else if ("2".equals(areaLevel.getLevel())) {
                    // 收藏的场区
                    if (myAttention.getAreaId().equals(areaLevel.getRegionNum())) {
                        selectArea(areaLevel, false, null, true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void updateAttentionStatusUI(boolean isAttention, boolean showIcon) {
        attentionIcon.setSelected(isAttention);
        // Hiding uses GONE, so the icon also gives up its layout space.
        if (showIcon) {
            attentionIcon.setVisibility(View.VISIBLE);
        } else {
            attentionIcon.setVisibility(View.GONE);
        }
    }

    private void onSearchClick(View v) {
        // Passes the current text of the search box to onSearch.
        onSearch(searchEditText.getText().toString());
    }

    public void onSearch(String query) {
    }

    public void onAreaSelected(AreaLevel areaLevel1, AreaLevel areaLevel2, AreaLevel areaLevel3) {
    }

}
