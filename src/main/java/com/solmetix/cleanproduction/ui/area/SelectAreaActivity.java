/*
 * Implements a drill-down picker over three area levels. Tabs 0, 1 and 2 hold the company, area
 * and site, each tab tag is a TabBindArea with the chosen item and its sibling list, and one
 * ListView shows the current level. initData asks the presenter for the followed-site list and the
 * root level. Results return through the SelectAreaContract.View callbacks, which fill the list
 * and add tabs. Picking a tab drops all deeper tabs, and a complete pick, or a tap on a followed
 * site, ends in onAreaSelected, which subclasses override.
 */
package com.solmetix.cleanproduction.ui.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.cleanproduction.adapter.AreaAttentionAdapter;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.cleanproduction.entity.TabBindArea;
import com.solmetix.cleanproduction.ui.myattention.MyAttentionActivity;
import com.solmetix.common.base.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaLevelListAdapter;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class SelectAreaActivity extends BaseActivity implements SelectAreaContract.View, View.OnClickListener, SideBar.OnTouchingLetterChangedListener {
    /**
     * Taken from the "flagClean" extra. It is passed as the first argument to every presenter load
     * and attention call and forwarded to MyAttentionActivity.
     */
    public String cleanFlag;
    public com.solmetix.cleanproduction.ui.area.SideBar sideBar;
    public View emptyView;

    public TextView tipDialog, areasOverview, deviceMaintain, myAttention, moreAttention;

    public ListView listView;

    public TabLayout tabLayout;

    public ImageView line;
    public RecyclerView attentionRecycler;
    public ImageView attentionIcon;
    public AreaLevelListAdapter levelAdapter;

    public TextView toArea;
    /**
     * This is the number of tabs a complete selection needs. Item clicks load a new level while
     * the tab count is below it.
     */
    public int levelCount = 3; //层级数
    public String pageTitle = "选择场区";

    public AreaAttentionAdapter attentionAdapter;
    public AreaSelectPresenter areaPresenter;
    /**
     * This is the single list backing levelAdapter. Later levels replace its contents with clear
     * and addAll, so the adapter keeps the same reference, and it is null until the first
     * root-level result arrives.
     */
    public List<AreaLevel> areaLevels;

    public void openMyAttention() {
        Intent intent = new Intent(SelectAreaActivity.this, MyAttentionActivity.class);
        intent.putExtra("flagClean", cleanFlag);
        startActivity(intent);
    }

    @Override
    public AreaSelectPresenter getPresenter() {
        return areaPresenter;
    }

    @Override
    public void initView2() {
        areaPresenter = new AreaSelectPresenter();
    }

    /**
     * Followed sites scroll horizontally. A tap rebuilds all three levels from the MyAttention ids
     * and names, the site also carrying isTrack and isRoad, and calls onAreaSelected directly
     * without touching the tabs.
     */
    public final void initAttentionListUI() {
        attentionAdapter = new AreaAttentionAdapter();
        attentionRecycler.setLayoutManager(new LinearLayoutManager(SelectAreaActivity.this,
                LinearLayoutManager.HORIZONTAL, false));
        attentionRecycler.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAttention attention = attentionAdapter.getItem(position);
                AreaLevel company = new AreaLevel();
                company.setRegionName(attention.getRegionName());
                company.setRegionNum(attention.getRegionId());
                AreaLevel area = new AreaLevel();
                area.setRegionNum(attention.getAreaId());
                area.setRegionName(attention.getAreaName());
                AreaLevel farm = new AreaLevel();
                farm.setRegionName(attention.getFieldName());
                farm.setRegionNum(attention.getFieldId());
                farm.setIsTrack(attention.getIsTrack());
                farm.setIsRoad(attention.getIsRoad());
                onAreaSelected(company,area,farm);
            }
        });
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        cleanFlag = intent.getStringExtra("flagClean");
        // The title defaults to 选择场区 when the "title" extra is absent.
        pageTitle = extras.getString("title","选择场区");
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.clean_activity_select_area;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.toArea) {
            //获取tabLayout中选择的值
            if(areaPresenter.isLastTabHasArea(levelCount,tabLayout)) {
                int tabCount = tabLayout.getTabCount();
                AreaLevel company = null;
                AreaLevel area = null;
                AreaLevel farm = null;
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (i == 0) {
                        company = ((TabBindArea) tab.getTag()).getTabTagArea();
                    } else if (i == 1) {
                        area = ((TabBindArea) tab.getTag()).getTabTagArea();
                    } else if (i == 2) {
                        farm = ((TabBindArea) tab.getTag()).getTabTagArea();
                    }
                }
                onAreaSelected(company,area,farm);
            } else {
                ToastUtils.showShort("请选择区域/子公司/场区");
            }
        } else if (id == ViewIds.attention) {
            if(areaPresenter.isLastTabHasArea(levelCount,tabLayout)) {
                // A selected icon means the current site is already followed. The adapter data is
                // searched for an entry whose fieldId equals the site tab's regionNum, and only
                // the first match is removed. Nothing happens when regionNum is null or no entry
                // matches.
                if (attentionIcon.isSelected()) {
                    if (attentionAdapter != null && attentionAdapter.getData() != null) {
                        TabLayout.Tab thirdTab = tabLayout.getTabAt(2);
                        TabBindArea tabTag = (TabBindArea) thirdTab.getTag();
                        AreaLevel dbAreaLevel = tabTag.getTabTagArea();
                        String regionNum = dbAreaLevel.getRegionNum();
                        if (regionNum != null) {
                            List<MyAttention> list = attentionAdapter.getData();
                            for (MyAttention attention : attentionAdapter.getData()) {
                                if (regionNum.equals(attention.getFieldId())) {
                                    areaPresenter.removeAttention(cleanFlag, attention);
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // Following needs tabs 0 to 2 to exist; the guard above is what allows reading
                    // all three tags without null checks.
                    TabBindArea company = (TabBindArea) tabLayout.getTabAt(0).getTag();
                    TabBindArea area = (TabBindArea) tabLayout.getTabAt(1).getTag();
                    TabBindArea farm = (TabBindArea) tabLayout.getTabAt(2).getTag();
                    areaPresenter.addAttention(cleanFlag, company.getTabTagArea(), area.getTabTagArea(), farm.getTabTagArea());
                }
            } else {
                ToastUtils.showShort("请选择区域/子公司/场区");
            }
        } else if (id == ViewIds.moreAttention){
            openMyAttention();
        }
    }

    /**
     * 选中完整层级后的回调，由子类实现
     * @param company 公司
     * @param area 区域
     * @param farm 场区
     */
    public void onAreaSelected(AreaLevel company, AreaLevel area, AreaLevel farm) {
    }

    /**
     * Clickability and selected state always change together, so the button's look follows whether
     * it responds.
     */
    public void setToAreaEnabled(boolean enable) {
        toArea.setClickable(enable);
        toArea.setSelected(enable);
    }

    @Override
    public void onRestart() {
        // The followed list is reloaded each time the screen comes back, so changes made
        // elsewhere, such as in MyAttentionActivity, show up in the strip.
        super.onRestart();
        areaPresenter.loadAttentionList(cleanFlag);
    }

    /**
     * Choosing a tab discards every deeper level and shows that tab's stored sibling list again.
     * The attention icon is then reset and re-checked only at full depth. Example: with 3 tabs,
     * selecting tab 0 removes tabs 2 and 1, leaving toArea disabled.
     */
    public final void onTabChanged(TabLayout.Tab tab) {
        int count = tabLayout.getTabCount();
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        // Removal runs from the last index downward, so the indices still to be removed stay
        // valid.
        for (int i = count - 1; i > selectedTabPosition; i--) {
            tabLayout.removeTabAt(i);
        }

        //获取当前选中的项目
        TabLayout.Tab currentTab = tabLayout.getTabAt(selectedTabPosition);
        TabBindArea data = (TabBindArea) currentTab.getTag();
        if (data != null) {
            areaLevels.clear();
            areaLevels.addAll(data.getTabListArea());
            levelAdapter.notifyDataSetChanged();
        }
        // This call also enables toArea, and the check below then sets the final enabled state.
        updateAttentionStatusUI(false);
        if(tabLayout.getTabCount() == levelCount && data!=null && data.getTabTagArea()!=null){
            areaPresenter.checkAttention(data.getTabTagArea(), attentionAdapter.getData());
        }
        // This check compares with the literal 3 rather than levelCount.
        if(tabLayout.getTabCount() == 3 && data!=null && data.getTabTagArea()!=null){
            setToAreaEnabled(true);
        } else {
            setToAreaEnabled(false);
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        initView();
        toolBar.setmTitle(pageTitle);

        // The side bar shows the touched letter in tipDialog and reports it through
        // onTouchingLetterChanged.
        sideBar.setTextView(tipDialog);

        sideBar.setOnTouchingLetterChangedListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectArea is given the whole visible list and the tapped item. Below full
                // depth, the next level is requested as tabCount + 1 with the item as parent. At
                // full depth the item only replaces the last tab's choice, and its follow state is
                // checked.
                if (levelAdapter != null) {
                    AreaLevel item = levelAdapter.getItem(position);
                    if (item != null) {
                        getPresenter().selectArea(levelAdapter.getList(), item);

                        int tabCount = tabLayout.getTabCount();
                        if (tabCount < levelCount) {
                            // 动态添加一个 tab
                            getPresenter().loadAreaList(cleanFlag, tabCount + 1, item);
                        } else {
                            // 更新最后 tab 的 tag
                            getPresenter().updateLastTab(tabLayout, item);
                            levelAdapter.notifyDataSetChanged();
                            getPresenter().checkAttention(item, attentionAdapter.getData());
                            setToAreaEnabled(true);
                        }
                    }
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChanged(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabChanged(tab);
            }
        });

        initAttentionListUI();
        setToAreaEnabled(false);
    }

    /**
     * Must run before any other view access. This activity handles clicks on every view registered
     * here, though areasOverview and deviceMaintain have no branch in onClick.
     */
    public final void initView() {
        attentionRecycler = findViewById(ViewIds.rec_accention);
        attentionIcon = findViewById(ViewIds.attention);
        toArea = findViewById(ViewIds.toArea);
        sideBar = findViewById(ViewIds.sidebar);
        tipDialog = findViewById(ViewIds.tipDialog);

        listView = findViewById(ViewIds.listview);
        tabLayout = findViewById(ViewIds.tablayout);
        areasOverview = findViewById(ViewIds.areasOverview);
        deviceMaintain = findViewById(ViewIds.devicemaintain);
        myAttention = findViewById(ViewIds.myAttention);
        moreAttention = findViewById(ViewIds.moreAttention);
        line = findViewById(ViewIds.line1);
        emptyView = findViewById(ViewIds.ll_empty);

        toArea.setOnClickListener(this);
        attentionIcon.setOnClickListener(this);
        moreAttention.setOnClickListener(this);
        areasOverview.setOnClickListener(this);
        deviceMaintain.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The root level is requested as level 1, with a parent AreaLevel built from "-1".
        areaPresenter.loadAttentionList(cleanFlag);
        areaPresenter.loadAreaList(cleanFlag, 1, new AreaLevel("-1"));
    }

    @Override
    public void getAttentionListSuccess(List<MyAttention> list) {
        attentionAdapter.setNewData(list);
        // The empty view appears only while the followed list has no entries.
        emptyView.setVisibility(attentionAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAttentionStatusUI(boolean isAttention) {
        // The icon is visible only when the last tab holds a chosen area. toArea is enabled on
        // every call, whatever isAttention is.
        attentionIcon.setSelected(isAttention);
        if(areaPresenter.isLastTabHasArea(levelCount,tabLayout)){
            attentionIcon.setVisibility(View.VISIBLE);
        } else {
            attentionIcon.setVisibility(View.GONE);
        }
        setToAreaEnabled(true);
    }

    @Override
    public void getLevelAreaListSuccess(List<AreaLevel> list, int tabCount, AreaLevel areaLevel) {
        // A tabCount of 1 marks the root load: it creates the list, adapter and first tab. A
        // deeper load records the clicked parent on the current last tab, then adds a tab for the
        // children. Example: tapping a company on the only tab leads here with tabCount 2, so tab
        // 0 stores the company and tab 1 holds the areas.
        if (tabCount == 1) {
            //初始化 ListView
            areaLevels = new ArrayList<>();
            areaLevels.addAll(list);
            levelAdapter = new AreaLevelListAdapter(SelectAreaActivity.this, areaLevels);
            listView.setAdapter(levelAdapter);
            // 动态添加一个 tab
            areaPresenter.addTab(tabLayout, list, SelectAreaActivity.this);
        } else {
            // 1.数据更新到 ListView adapter
            areaLevels.clear();
            areaLevels.addAll(list);
            // 2.更新最后 tab 的 tag
            areaPresenter.updateLastTab(tabLayout, areaLevel);

            // 3.动态添加一个 tab
            areaPresenter.addTab(tabLayout, list, SelectAreaActivity.this);
            levelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addAttentionSuccess(MyAttention attention) {
        // A new follow is inserted at the front and scrolled into view.
        attentionAdapter.addData(0, attention);
        attentionRecycler.scrollToPosition(0);
        emptyView.setVisibility(attentionAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteAttentionSuccess(MyAttention attention) {
        if(attentionAdapter!=null){
            // Removal relies on MyAttention equality with the entry that was passed to
            // removeAttention, then clears the followed look of the icon.
            attentionAdapter.getData().remove(attention);
            attentionAdapter.notifyDataSetChanged();
            attentionIcon.setSelected(false);
            emptyView.setVisibility(attentionAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (levelAdapter != null) {
            //该字母首次出现的位置
            int position = levelAdapter.getPositionForSection((s.charAt(0)));
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }
}
