/*
 * Lets the user pick an area by drilling down up to three levels, then opens
 * VoiceEquipmentListActivity for the chosen path; it also keeps a horizontal row of followed
 * ("attention") areas. initData asks AreaSelectPresenter for the attention list, device counts and
 * the level-1 areas, and the presenter answers through the SelectAreaContract_new.View callbacks
 * below. Each level gets a tab whose TabBindArea_new tag stores that level's list and chosen area,
 * while one shared list, areaLevels, backs the ListView adapter. Clicking a row loads the next
 * level or, at the third tab, only replaces the last tab. Selecting a tab trims the deeper tabs
 * and restores that tab's list. The presenter is created in initView2, and the listeners and
 * callbacks here all call it.
 */
package com.solmetix.track.ui.area.selectarea.voice_area;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel_new;
import com.solmetix.track.entity.CommonAreaLevel;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.TabBindArea_new;
import com.solmetix.track.ui.area.AreaAttentionAdapter;
import com.solmetix.track.ui.area.selectarea.SelectAreaContract_new;
import com.solmetix.track.ui.area.selectarea.AreaSelectPresenter;
import com.solmetix.track.ui.voiceequip.list.VoiceEquipmentListActivity;
import com.solmetix.track.widget.ClearEditText;
import com.solmetix.track.widget.sidebar.SideBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaLevelAdapter2;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class VoiceSelectAreaActivity extends BaseActivity implements SelectAreaContract_new.View, View.OnClickListener, SideBar.OnTouchingLetterChangedListener {

    /**
     * Null until the first level-1 result arrives, so the list click listener and the letter
     * listener check it before use.
     */
    public AreaLevelAdapter2 areaAdapter;
    public ImageView attentionView;
    public RecyclerView attentionRecycler;
    public TabLayout tabLayout;
    public TextView toAreaButton;
    public ClearEditText searchEdit;
    public AreaSelectPresenter presenter;
    public AreaAttentionAdapter attentionAdapter;
    /**
     * The adapter is built on this list instance, so deeper levels clear and refill it in place
     * and call notifyDataSetChanged instead of building a new adapter.
     */
    public List<AreaLevel_new> areaLevels;
    /**
     * Depth limit: once the tab count reaches this value, a row click updates the last tab instead
     * of loading a deeper level, and it is also the count passed to hasAreaInTab.
     */
    public int maxTabCount = 3;
    public TextView allNumText;
    public TextView onlineNumText;
    public TextView offlineNumText;
    public TextView emptyNumText;
    public String title = "选择场区";
    public ListView areaListView;
    /**
     * Passed to every loadAreaList call and to the adapter.
     */
    public String levelType = "4";
    public TextView moreAttentionView;


    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_voice_select_area;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Falls back to the same literal when the intent's extras lack a "title" key.
        title = getIntent().getExtras().getString("title", "选择场区");
    }

    @Override
    public void initView2() {
        presenter = new AreaSelectPresenter(this);
    }


    @Override
    public void initArguments(@Nullable Bundle bundle) {
        moreAttentionView = findViewById(ViewIds3.moreAttention);
        moreAttentionView.setOnClickListener(this);
        attentionRecycler = findViewById(ViewIds3.rec_accention);
        tabLayout = findViewById(ViewIds3.tablayout);
        attentionView = findViewById(ViewIds3.attention);
        attentionView.setOnClickListener(this);
        areaListView = findViewById(ViewIds3.listview);
        toAreaButton = findViewById(ViewIds3.toArea);
        toAreaButton.setOnClickListener(this);
        allNumText = findViewById(ViewIds3.tv_device_all_num);
        onlineNumText = findViewById(ViewIds3.tv_device_online);
        offlineNumText = findViewById(ViewIds3.tv_device_unline);
        emptyNumText = findViewById(ViewIds3.tv_empty);
        toolBar.setmTitle(title);
        searchEdit = findViewById(ViewIds3.et_search_content);
        findViewById(ViewIds3.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed keyword is handed to the presenter with the "GD_Voice" tag rather than
                // filtered locally.
                searchArea(searchEdit.getText().toString());
            }
        });

        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (areaAdapter != null && areaAdapter.getItem(i) != null) {
                    AreaLevel_new areaLevel = areaAdapter.getItem(i);
                    // A list row carries no attention record, so attention is null and
                    // clearAttentionStatus is false.
                    addTabAndSelect(areaLevel, false, null, true);
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab drops the deeper tabs first, so the attention check then sees
                // only the remaining path.
                refreshTabs(tab);
                presenter.checkAttentionStatus(tabLayout, attentionAdapter.getData());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab also trims deeper tabs and restores that tab's list.
                refreshTabs(tab);
            }
        });

        initAttentionList();
        // The go-to-area button stays disabled until refreshTabs or addTabAndSelect finds a full
        // three-level path.
        setToAreaEnabled(false);
    }

    @Override
    public void updateAttentionStatusUI(boolean isAttention, boolean canResponse) {
        // The selected state also works as the attention flag: onClick reads isSelected to choose
        // between cancelling and adding.
        attentionView.setSelected(isAttention);
        if (canResponse) {
            attentionView.setVisibility(View.VISIBLE);
        } else {
            attentionView.setVisibility(View.GONE);
        }
    }

    public void openMoreAttention() {
        presenter.gotoMyAttention(currentActivity, "GD_Voice");
    }

    public void searchArea(String keyWord) {
        presenter.gotoAttentionSearch(currentActivity, "GD_Voice", keyWord);
    }


    /**
     * Clickable and selected are always toggled together.
     */
    public void setToAreaEnabled(boolean clickable) {
        toAreaButton.setClickable(clickable);
        toAreaButton.setSelected(clickable);
    }

    public void openEquipmentList(AreaLevel_new company, AreaLevel_new medium, AreaLevel_new field) {
        Intent i = new Intent(currentActivity, VoiceEquipmentListActivity.class);
        // Each level is wrapped as name plus number under the keys data, data2 and data3, which is
        // the order the list screen receives them.
        i.putExtra("data", new CommonAreaLevel(company.getRegionName(), company.getRegionNum()));
        i.putExtra("data2", new CommonAreaLevel(medium.getRegionName(), medium.getRegionNum()));
        i.putExtra("data3", new CommonAreaLevel(field.getRegionName(), field.getRegionNum()));
        ActivityUtils.startActivity(i);
    }

    public final void initAttentionList() {
        attentionAdapter = new AreaAttentionAdapter();
        attentionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        attentionRecycler.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAttention attention = attentionAdapter.getItem(position);
                // A level "3" entry holds its full company, medium and field ids and names, so it
                // opens the equipment list directly; any other level goes through
                // selectFromAttention instead.
                if (attention.getLev().equals("3")) {
                    AreaLevel_new company = new AreaLevel_new();
                    company.setRegionName(attention.getRegionName());
                    company.setRegionNum(attention.getRegionId());

                    AreaLevel_new medium = new AreaLevel_new();
                    medium.setRegionNum(attention.getAreaId());
                    medium.setRegionName(attention.getAreaName());

                    AreaLevel_new field = new AreaLevel_new();
                    field.setRegionName(attention.getFieldName());
                    field.setRegionNum(attention.getFieldId());

                    openEquipmentList(company, medium, field);
                } else {
                    selectFromAttention(attention);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadAttentionList();
        presenter.getDeviceNumByLevel(-1, "");
        // Loads level 1 under the parent "-1" with no attention record, which builds the adapter
        // in getLevelAreaListSuccess.
        presenter.loadAreaList(levelType, 1, new AreaLevel_new("-1"), false, null, true);
    }

    @Override
    public void getLevelAreaListSuccess(List<AreaLevel_new> list, int level, AreaLevel_new clickArea) {
        // Example: a row clicked while one tab exists loads level 2. The callback then updates tab
        // 0 with the clicked area, appends the new level's tab and selects index 1.
        if (level == 1) {
            areaLevels = new ArrayList<>();
            areaLevels.addAll(list);
            // Only a level-1 result builds the list and adapter; deeper levels assume these
            // already exist.
            areaAdapter = new AreaLevelAdapter2(this, areaLevels, levelType, "0");
            areaAdapter.setMode(level);
            areaListView.setAdapter(areaAdapter);
            presenter.addAreaTab(tabLayout, list, this);
        } else {
            areaLevels.clear();
            areaLevels.addAll(list);
            presenter.updateLastTab(tabLayout, clickArea);
            presenter.addAreaTab(tabLayout, list, this);
            areaAdapter.setMode(level);
            areaAdapter.notifyDataSetChanged();
        }
        // Selecting the tab at index level-1 fires onTabSelected, which runs refreshTabs and the
        // attention check.
        tabLayout.getTabAt(level - 1).select();
    }

    //显示标签TAB
    public final void addTabAndSelect(AreaLevel_new areaLevel, boolean clearAttentionStatus, MyAttention attention, boolean isSelect) {
        // Marks the clicked area inside the adapter's current list before any reload.
        presenter.selectArea(areaAdapter.getAreas(), areaLevel);
        int tabCount = tabLayout.getTabCount();
        // Example: with 1 or 2 tabs the next level (tabCount + 1) is requested. With 3 tabs the
        // last tab takes the area and the button is enabled.
        if (tabCount < maxTabCount) {
            presenter.loadAreaList(levelType, tabCount + 1, areaLevel, clearAttentionStatus, attention, isSelect);
        } else {
            presenter.updateLastTab(tabLayout, areaLevel);
            areaAdapter.notifyDataSetChanged();
            setToAreaEnabled(true);
        }
        presenter.checkAttentionStatus(tabLayout, attentionAdapter.getData());
        // Counts are shown from the clicked area right away, without waiting for a server count.
        showDeviceNum(null, areaLevel);
    }

    @Override
    public void getDeviceFiterResult(BaseBean<List<DeviceTroubleFilterBean>> baseBean) {

    }

    @Override
    public void getDeviceNumResult(DeviceNumBean deviceNumBean) {
        // Answers presenter.getDeviceNumByLevel, first requested in initData with -1.
        showDeviceNum(deviceNumBean, null);
    }

    /*
     deviceNum: 不为空时使用此数据显示设备数量
     areaLevel: deviceNum 为空且此项不为空时，使用此数据显示数量
        */
    public final void showDeviceNum(DeviceNumBean deviceNum, AreaLevel_new areaLevel) {
        // A non-null deviceNum wins. When both arguments are null the four counts keep their
        // previous text.
        if (deviceNum != null) {
            allNumText.setText(String.format("%d", deviceNum.getTotalNum()));
            onlineNumText.setText(String.format("%d", deviceNum.getOnlineNum()));
            offlineNumText.setText(String.format("%d", deviceNum.getOfflineNum()));
            emptyNumText.setText(String.format("%d", deviceNum.getEmptyStyNum()));
        } else if (areaLevel != null) {
            allNumText.setText(String.format("%d", areaLevel.getTotalNum()));
            onlineNumText.setText(String.format("%d", areaLevel.getOnlineNum()));
            offlineNumText.setText(String.format("%d", areaLevel.getOfflineNum()));
            emptyNumText.setText(String.format("%d", areaLevel.getEmptyStyNum()));
        }
    }


    public final void refreshTabs(TabLayout.Tab tab) {
        int tabCount = tabLayout.getTabCount();
        int selected = tabLayout.getSelectedTabPosition();
        // Removes from the end down to selected + 1 so the remaining indexes stay valid; with 3
        // tabs and index 0 selected, it removes tab 2 and then tab 1.
        for (int i = tabCount - 1; i > selected; i--) {
            tabLayout.removeTabAt(i);
        }
        // The tab's tag holds the list shown at that level and the area chosen there; copying the
        // list back into areaLevels rewinds the ListView to that level.
        TabBindArea_new tabTag = (TabBindArea_new) tabLayout.getTabAt(selected).getTag();
        if (tabTag != null) {
            areaLevels.clear();
            areaLevels.addAll(tabTag.getTabListArea());
            areaAdapter.notifyDataSetChanged();
            AreaLevel_new areaLeve = tabTag.getTabTagArea();
            if (areaLeve != null) {
                showDeviceNum(null, areaLeve);
            }
        }
        // Enabled only when exactly three tabs remain and the selected tab already has a chosen
        // area.
        if (tabLayout.getTabCount() == 3 && tabTag != null && tabTag.getTabTagArea() != null) {
            setToAreaEnabled(true);
        } else {
            setToAreaEnabled(false);
        }
    }

    @Override
    public AreaSelectPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void addAttentionSuccess(MyAttention attention) {
        attentionAdapter.addData(attention);
    }

    @Override
    public void deleteAttentionSuccess(MyAttention attention) {
        if (attentionAdapter != null) {
            // Removal depends on the passed record matching an entry in the adapter's data.
            attentionAdapter.getData().remove(attention);
            attentionAdapter.notifyDataSetChanged();
            attentionView.setSelected(false);
        }
    }

    public final void selectFromAttention(MyAttention attention) {
        // Rebuilds the drill-down from level 1 with clearAttentionStatus true and the attention
        // record passed to the presenter.
        presenter.loadAreaList(levelType, 1, new AreaLevel_new("-1"), true, attention, true);
    }


    @Override
    public void getAttentionListSuccess(List<MyAttention> attentionList) {
        attentionAdapter.setNewData(attentionList);
        // The placeholder view is set only when the new list is empty.
        if (attentionAdapter.getData().isEmpty()) {
            View emptyView = LayoutInflater.from(VoiceSelectAreaActivity.this).inflate(LayoutIds.track_empty_nodata_tv, null, false);
            attentionAdapter.setEmptyView(emptyView);
        }
        // After the list is replaced, the icon state is rechecked against the current tab path.
        presenter.checkAttentionStatus(tabLayout, attentionAdapter.getData());
    }

    @Override
    public void goSelectAreaByAttention(MyAttention attention) {
        // Nothing to match before level 1 has loaded or without a record.
        if (attention == null || areaAdapter.getCount() == 0) {
            return;
        }
        for (AreaLevel_new areaLevel : areaAdapter.getAreas()) {
            // A level "1" record matches its regionId against the row's number. A level "2" record
            // tries regionId first and then areaId. The loop stops at the first match.
            if ("1".equals(attention.getLev()) && areaLevel.getRegionNum().equals(attention.getRegionId())) {
                addTabAndSelect(areaLevel, false, null, false);
                break;
            }
            if ("2".equals(attention.getLev())) {
                if (!TextUtils.isEmpty(attention.getRegionId()) && attention.getRegionId().equals(areaLevel.getRegionNum())) {
                    // Passing the record on with clearAttentionStatus true lets the next level
                    // load continue resolving the same attention.
                    addTabAndSelect(areaLevel, true, attention, false);
                    break;
                }
                if (!TextUtils.isEmpty(attention.getAreaId()) && attention.getAreaId().equals(areaLevel.getRegionNum())) {
                    addTabAndSelect(areaLevel, false, null, true);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds3.toArea) {
            // The equipment list opens only when the presenter confirms areas for maxTabCount
            // tabs.
            if (!presenter.hasAreaInTab(maxTabCount, tabLayout)) {
                ToastUtils.showShort("请选择区域/子公司/场区");
            } else {
                int tabCount = tabLayout.getTabCount();
                AreaLevel_new company = null, medium = null, field = null;
                // Tab index 0, 1 and 2 map to company, medium and field; the tag of every tab is
                // cast without a check.
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (i == 0) {
                        company = ((TabBindArea_new) tab.getTag()).getTabTagArea();
                    } else if (i == 1) {
                        medium = ((TabBindArea_new) tab.getTag()).getTabTagArea();
                    } else if (i == 2) {
                        field = ((TabBindArea_new) tab.getTag()).getTabTagArea();
                    }
                }
                openEquipmentList(company, medium, field);
            }
        } else if (id == ViewIds3.attention) {
            // Reuses the icon's selected state to choose between cancelling the current path's
            // attention and adding it.
            List<AreaLevel_new> areaLevels = presenter.getSelectedAreas(tabLayout);
            if (areaLevels.size() > 0) {
                if (attentionView.isSelected()) {
                    presenter.cancelAttention(areaLevels, attentionAdapter.getData());
                } else {
                    presenter.addAttention(presenter.getSelectedAreas(tabLayout));
                }
            } else {
                ToastUtils.showShort("请选择区域/子公司/场区");
            }
        } else if (id == ViewIds3.moreAttention) {
            openMoreAttention();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the attention row each time the screen comes back from being stopped.
        presenter.loadAttentionList();
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (areaAdapter != null) {
            // Only the first character is used; -1 means no row starts with it, so the list
            // position stays as it is.
            int select = areaAdapter.getPositionByPinYin(letter.charAt(0));
            if (select != -1) {
                areaListView.setSelection(select);
            }
        }
    }
}
