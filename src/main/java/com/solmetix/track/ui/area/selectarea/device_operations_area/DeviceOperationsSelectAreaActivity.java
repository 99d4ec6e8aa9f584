/*
 * An Android screen that lets the user drill down through three levels of areas, one tab per
 * level, while showing device statistics for the current selection. It also manages the list of
 * followed areas and opens the device list or the responsible-person screen. initView2 creates the
 * presenter, initArguments binds views and requests overall counts, and initData loads the
 * followed areas and the first level. Presenter callbacks such as getLevelAreaListSuccess and
 * getDeviceNumResult then rebuild the list, the tabs and the counters. The areas list,
 * selectedArea and the regionNum1..3 fields are shared state that selection, tab changes and fault
 * queries all read and write.
 */
package com.solmetix.track.ui.area.selectarea.device_operations_area;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel_new;
import com.solmetix.track.entity.CommonAreaLevel;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.MainteancePersonBean;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.TabBindArea_new;
import com.solmetix.track.ui.area.AreaAttentionAdapter;
import com.solmetix.track.ui.area.selectarea.SelectAreaContract_new;
import com.solmetix.track.ui.area.selectarea.AreaSelectPresenter;
import com.solmetix.track.ui.deviceservice.devicelist.DeviceListActivity;
import com.solmetix.track.ui.deviceservice.devicelist.troublepop.TroublePop;
import com.solmetix.track.ui.deviceservice.responsepeople.AddResponsePeopleActivity;
import com.solmetix.track.widget.ClearEditText;
import com.solmetix.track.widget.sidebar.SideBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AreaLevelAdapter2;
import unnamed.DimenRes;
import unnamed.DrawableResources4;
import unnamed.RxBus;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * @说明:选择场区
 **/
public class DeviceOperationsSelectAreaActivity extends BaseActivity implements SelectAreaContract_new.View, View.OnClickListener, SideBar.OnTouchingLetterChangedListener, RadioGroup.OnCheckedChangeListener {

    //3级权限
    public int maxLevel = 3;
    /**
     * Default title; beforeSetContent replaces it from the "title" intent extra, and initArguments
     * puts it on the toolbar.
     */
    public String title = "选择场区";
    /**
     * Passed unchanged to every loadAreaList call and to the list adapter.
     */
    public String displayType = "0";
    public String mode="1";
    /**
     * -1 until a counter is tapped; 1 after the online container is tapped, 2 after the offline
     * one. getDeviceFiterResult reads it to choose which summary row to prepend.
     */
    public int selectedFaultType = -1;
    public AreaSelectPresenter presenter;
    public TextView addUserNameText;
    public TextView userNameText;
    public TextView topAreaNameText;
    public LinearLayout onlineLayout;
    public LinearLayout offlineLayout;
    public ImageView onlineArrow;
    public ImageView offlineArrow;
    public RadioGroup equipTypeGroup;


    /**
     * Created at level 1 and handed to the adapter; deeper levels and tab changes clear and refill
     * this same list in place before calling notifyDataSetChanged.
     */
    public List<AreaLevel_new> areas;//---数据源
    public AreaLevelAdapter2 areaAdapter;
    public ListView listView;
    public TextView totalNumText;//设备总数
    public TextView onlineNumText;//在线数
    public TextView xunlanNumText;//展示的产品巡栏数
    public TextView offlineNumText;//离线数
    public TextView unDeployNumText;//未部署数
    public TextView productNumText;//生产数
    public TextView onlineRateText;//在线率

    public TextView onlineTroubleNumText;//在线故障数
    public TextView offlineTroubleNumText;//离线未知数
    public TextView unDeployTroubleNumText;//未部署故障数
    public AreaAttentionAdapter attentionAdapter;
    public ClearEditText searchEdit;
    /**
     * Compared by reference with the parent area in getLevelAreaListSuccess, so tabs are added
     * only when a different parent object arrives.
     */
    public AreaLevel_new currentLevelArea=null;
    /**
     * Built in updateStatistics for levels 1 to 3 and sent as extras to the responsible-person
     * screen.
     */
    public CommonAreaLevel level1Area;
    public CommonAreaLevel level2Area;
    public CommonAreaLevel level3Area;
    public AreaLevel_new selectedArea;
    /**
     * Set to 2 or 3 by updateStatistics and never to 1 here, so it stays 0 until a level-2 or
     * level-3 area is shown.
     */
    public int userLevel;
    public TabLayout tabLayout;
    public ImageView attentionIcon;
    public TextView moreAttentionText;
    public RecyclerView attentionRecyclerView;
    public TextView toAreaButton;
    /**
     * After a selection at level 1, 2 or 3, updateStatistics leaves exactly one of these
     * non-empty; they are null before the first selection.
     */
    public String regionNum1;
    public String regionNum2;
    public String regionNum3;
    /**
     * RxBus subscription created in initArguments and disposed in onDestroy.
     */
    public Disposable subscription;

    /**
     * Removes the unfollowed entry from the adapter's list, refreshes it and clears the follow
     * icon's selected state.
     */
    @Override
    public void deleteAttentionSuccess(MyAttention item) {
        if (attentionAdapter != null) {
            attentionAdapter.getData().remove(item);
            attentionAdapter.notifyDataSetChanged();
            attentionIcon.setSelected(false);
        }
    }

    /**
     * Replaces the followed-area data and attaches the no-data view only when the new list is
     * empty.
     */
    @Override
    public void getAttentionListSuccess(List<MyAttention> attentions) {
        attentionAdapter.setNewData(attentions);
        if (attentionAdapter.getData().isEmpty()) {
            View emptyView = LayoutInflater.from(this).inflate(LayoutIds.track_empty_nodata_tv, null, false);
            attentionAdapter.setEmptyView(emptyView);
        }
    }


    /**
     * Builds the rows for the fault popup from the server list. Type 1 prepends an online row
     * whose count comes from the on-screen counter. Type 2 prepends an offline row and may split
     * the last entry into two rows. The popup is shown even when the list is null or empty.
     */
    @Override
    public void getDeviceFiterResult(BaseBean<List<DeviceTroubleFilterBean>> bean) {
        List<DeviceTroubleFilterBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            DeviceTroubleFilterBean filterBean = new DeviceTroubleFilterBean();
            if (selectedFaultType == 1) {
                filterBean.setName("在线故障");
                // The counter text was written by updateStatistics with "%d", so it holds a
                // decimal integer.
                filterBean.setNum(Integer.parseInt(onlineTroubleNumText.getText().toString()));
                data.add(0, filterBean);
            } else if (selectedFaultType == 2) {
                filterBean.setName("离线未知");
                filterBean.setNum(Integer.parseInt(offlineTroubleNumText.getText().toString()));
                data.add(0, filterBean);
                // Example: [A, B, "空圈"(empty 3, brush 5)] becomes [offline, A, B, "空圈"] after the
                // prepend, then [offline, A, B, "空圈" 3, "刷圈" 5] after the split.
                DeviceTroubleFilterBean lastBean = data.get(data.size() - 1);
                if ("空圈".equals(lastBean.getName())) {
                    data.remove(lastBean);
                    DeviceTroubleFilterBean emptyBean = new DeviceTroubleFilterBean();
                    emptyBean.setName("空圈");
                    emptyBean.setNum(lastBean.getEmpty());
                    data.add(emptyBean);

                    DeviceTroubleFilterBean brushBean = new DeviceTroubleFilterBean();
                    brushBean.setName("刷圈");
                    brushBean.setNum(lastBean.getBrush());
                    data.add(brushBean);
                }
            }

        }
        // Anchored below the offline container for both types; dismissing it points both arrows
        // down again.
        TroublePop troublePop = new TroublePop(currentActivity, data);
        troublePop.setBGtranslucent(false);
        troublePop.showPopupBelowView(offlineLayout);
        troublePop.setOnDismissListener(() -> resetArrowIcons());
    }


    /**
     * Level 1 builds a fresh list and adapter, while deeper levels refill the existing list. A tab
     * for the children is added only when the parent changed.
     */
    @Override
    public void getLevelAreaListSuccess(List<AreaLevel_new> data, int level, AreaLevel_new levelArea) {
        if (level == 1) {
            areas= new ArrayList<>();
            areas.addAll(data);
            areaAdapter = new AreaLevelAdapter2(this, areas,displayType,mode);
            areaAdapter.setMode(level);
            listView.setAdapter(areaAdapter);
            if (currentLevelArea != levelArea) {
                currentLevelArea=levelArea;
                // At level 1 no last tab is updated first; the first tab is created straight from
                // the top-level data.
                presenter.addAreaTab(tabLayout, data, this);
            }
        } else {
            areas.clear();
            areas.addAll(data);
            if (currentLevelArea != levelArea) {
                currentLevelArea=levelArea;
                // The current last tab is updated with the chosen parent before a new tab for its
                // children is appended.
                presenter.updateLastTab(tabLayout, levelArea);
                presenter.addAreaTab(tabLayout, data, this);
            }
            areaAdapter.setMode(level);
            areaAdapter.notifyDataSetChanged();
        }
        // Level n selects tab index n-1; requireNonNull throws if that tab does not exist.
        // Selecting a tab that was not already selected fires onTabSelected and so onTabChanged.
        TabLayout.Tab tab = tabLayout.getTabAt(level - 1);
        Objects.requireNonNull(tab).select();
    }

    /**
     * Finds the followed item among the areas now in the adapter, and only the first match acts.
     * For lev "1", a regionId match is selected plainly. For lev "2", a regionId match passes the
     * item on for the next load, while an areaId match is selected with isLastArea true. With no
     * match nothing happens.
     */
    @Override
    public void goSelectAreaByAttention(MyAttention item) {
       
        if (item == null || areaAdapter.getCount() == 0) return;

        for (AreaLevel_new temp : areaAdapter.getAreas()) {
            if ("1".equals(item.getLev()) && temp.getRegionNum().equals(item.getRegionId())) {
                //当前层级匹配到Area区域
                onAreaSelected(temp, false, null,false);
                break;
            } else if ("2".equals(item.getLev())) {

                //如果匹配到子公司，显示的话应该显示子公司和Area，需要把匹配到的子公司传下去
                if (!TextUtils.isEmpty(item.getRegionId()) && item.getRegionId().equals(temp.getRegionNum())) {
                    onAreaSelected(temp, true, item,false);
                    break;
                }
                else if (!TextUtils.isEmpty(item.getAreaId()) && item.getAreaId().equals(temp.getRegionNum())) {
                    onAreaSelected(temp, false, null,true);
                    break;
                }
            }
        }

    }


    /**
     * getString falls back to the default title when the extra key is absent.
     */
    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        title = getIntent().getExtras().getString("title", "选择场区");
    }

    /**
     * Maps the three radio buttons to an equipment-type filter of "", "V1" or "V2"; other ids are
     * ignored. Only the presenter's filter is set here and nothing is reloaded.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if(i==ViewIds3.radio_all){
            presenter.setEquipType("");
        }
        else if(i==ViewIds3.radio_equip_type_1){
            presenter.setEquipType("V1");
        }
        else if(i==ViewIds3.radio_equip_type_2){
            presenter.setEquipType("V2");
        }
    }





    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds3.toArea) {
            // Proceeds only when the presenter reports an area in the tabs up to maxLevel. It then
            // reads the tagged area of each of the first three tabs.
            if (presenter.hasAreaInTab(maxLevel, tabLayout)) {
                int tabCount = tabLayout.getTabCount();
                AreaLevel_new selectedArea1 = null;
                AreaLevel_new selectedArea2 = null;
                AreaLevel_new selectedArea3 = null;
                // Tabs past index 2 are ignored; with fewer than three tabs the remaining areas
                // stay null.
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (i == 0) {
                        selectedArea1 = ((TabBindArea_new) tab.getTag()).getTabTagArea();
                    } else if (i == 1) {
                        selectedArea2 = ((TabBindArea_new) tab.getTag()).getTabTagArea();
                    } else if (i == 2) {
                        selectedArea3 = ((TabBindArea_new) tab.getTag()).getTabTagArea();
                    }
                }

                gotoDeviceList(selectedArea1, selectedArea2, selectedArea3);
            } else {
                ToastUtils.showShort("请选择区域/子公司/场区");
            }
        } else if (id == ViewIds3.attention) {
            // The icon's selected state means the current selection is already followed, so a tap
            // cancels the follow; otherwise it adds one.
            List<AreaLevel_new> selectedAreas = presenter.getSelectedAreas(tabLayout);
            if (selectedAreas.size() > 0) {
                // 当前状态，之前选中了关注，那就是要取关
                if (attentionIcon.isSelected()) {
                    presenter.cancelAttention(selectedAreas, attentionAdapter.getData());
                } else {
                    presenter.addAttention(presenter.getSelectedAreas(tabLayout));
                }
            } else {
                ToastUtils.showShort("请选择区域/子公司/场区");
            }

        } else if (id == ViewIds3.moreAttention) {
            //关注更多
            openMyAttention();
        } else if (id == ViewIds3.ll_online_container) {
            // Requests fault counts for the current region numbers, highlights the online
            // container and points only its arrow up.
            presenter.getFaultDeviceNum(regionNum1, regionNum2, regionNum3);
            onlineLayout.setSelected(true);
            offlineLayout.setSelected(false);
            selectedFaultType = 1;
            onlineArrow.setBackgroundResource(DrawableResources4.track_icon_up);
            offlineArrow.setBackgroundResource(DrawableResources4.track_icon_down);
        } else if (id == ViewIds3.ll_offline_container) {
            // Requests the fault filter list for the current region numbers, highlights the
            // offline container and points only its arrow up.
            presenter.loadDeviceFilter(regionNum1, regionNum2, regionNum3);
            onlineLayout.setSelected(false);
            offlineLayout.setSelected(true);
            selectedFaultType = 2;
            onlineArrow.setBackgroundResource(DrawableResources4.track_icon_down);
            offlineArrow.setBackgroundResource(DrawableResources4.track_icon_up);
        }
    }

    /**
     * Wraps each area's name and number in a CommonAreaLevel, sent as "data", "data2" and "data3"
     * in level order.
     */
    public void gotoDeviceList(AreaLevel_new areaLevel1, AreaLevel_new areaLevel2, AreaLevel_new areaLevel3) {
        Intent intent = new Intent(currentActivity, DeviceListActivity.class);
        intent.putExtra("data", new CommonAreaLevel(areaLevel1.getRegionName(), areaLevel1.getRegionNum()));
        intent.putExtra("data2", new CommonAreaLevel(areaLevel2.getRegionName(), areaLevel2.getRegionNum()));
        intent.putExtra("data3", new CommonAreaLevel(areaLevel3.getRegionName(), areaLevel3.getRegionNum()));
        startActivity(intent);

    }

    /**
     * Disposing stops updateMaintainer from running for events posted after this screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription!=null) {
            subscription.dispose();
        }
    }

    /**
     * Reloads the followed areas whenever the screen comes back from being stopped, so changes
     * made elsewhere show up.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        presenter.loadAttentionList();
    }

    /**
     * Jumps the list to the first area for the touched letter; a result of -1 means no match, and
     * the list is then left where it is.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (areaAdapter != null) {
            int position = areaAdapter.getPositionByPinYin(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        }
    }


    /**
     * Loads followed areas and the first level. The placeholder parent is built from "-1" and no
     * followed item is passed.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadAttentionList();
        presenter.loadAreaList(displayType,1,new AreaLevel_new("-1"),false,null,true);

    }

    /**
     * Binds every view and listener, then requests overall counts; the presenter must already
     * exist because several steps here call it.
     */
    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        topAreaNameText = findViewById(ViewIds3.tv_top_areaName);
        userNameText = findViewById(ViewIds3.tv_top_userName);
        addUserNameText = findViewById(ViewIds3.tv_add_user_name);
        addUserNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At user level 2 the level-3 area is dropped, so a previously chosen field is not
                // sent along.
                if (userLevel==2) level3Area=null;
                Intent intent = new Intent(currentActivity, AddResponsePeopleActivity.class);
                intent.putExtra("level", String.valueOf(userLevel));
                intent.putExtra("data", level1Area);
                intent.putExtra("data2", level2Area);
                intent.putExtra("data3", level3Area);
                startActivity(intent);
            }
        });
        // Every MainteancePersonBean posted on the bus is handed to updateMaintainer.
        subscription = RxBus.getDefault().toObservable(MainteancePersonBean.class)
                .subscribe(bean -> updateMaintainer(bean));

        moreAttentionText = findViewById(ViewIds3.moreAttention);
        moreAttentionText.setOnClickListener(this);
        attentionRecyclerView = findViewById(ViewIds3.rec_accention);
        equipTypeGroup = findViewById(ViewIds3.rg_equip_type);
        equipTypeGroup.setVisibility(View.VISIBLE);
        equipTypeGroup.setOnCheckedChangeListener(this);
        tabLayout = findViewById(ViewIds3.tablayout);
        attentionIcon = findViewById(ViewIds3.attention);
        attentionIcon.setOnClickListener(this);
        listView = findViewById(ViewIds3.listview);
        toAreaButton = findViewById(ViewIds3.toArea);
        toAreaButton.setOnClickListener(this);
        totalNumText = findViewById(ViewIds3.tv_device_all_num);
        unDeployNumText = findViewById(ViewIds3.tv_un_deploy_num);
        onlineNumText = findViewById(ViewIds3.tv_on_line_num);
        xunlanNumText = findViewById(ViewIds3.tv_xunlan_num);
        offlineNumText = findViewById(ViewIds3.tv_unline_num);
        productNumText = findViewById(ViewIds3.tv_product_num);
        onlineRateText = findViewById(ViewIds3.tv_product_online_rate);
        unDeployTroubleNumText = findViewById(ViewIds3.tv_un_deploy_num_trouble);
        onlineTroubleNumText = findViewById(ViewIds3.tv_on_line_num_trouble);
        offlineTroubleNumText = findViewById(ViewIds3.tv_unline_num_trouble);
        onlineLayout = findViewById(ViewIds3.ll_online_container);
        onlineLayout.setOnClickListener(this);
        offlineLayout = findViewById(ViewIds3.ll_offline_container);
        offlineLayout.setOnClickListener(this);
        onlineArrow = findViewById(ViewIds3.iv_right_online);
        offlineArrow = findViewById(ViewIds3.iv_right_offline);
        toolBar.setmTitle(title);
        searchEdit = findViewById(ViewIds3.et_search_content);
        findViewById(ViewIds3.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDevice(searchEdit.getText().toString());
            }
        });
        // Level -1 requests counts with all region numbers empty, before any area is chosen.
        loadDeviceNumByLevel(-1, "");

        // Tapping a row remembers it as selectedArea and treats it as a plain selection with
        // isLastArea true.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (areaAdapter != null && areaAdapter.getItem(position) != null) {
                    selectedArea = areaAdapter.getItem(position);
                    onAreaSelected(selectedArea,false,null,true);
                }
            }
        });

        // A newly selected tab trims the deeper tabs and refreshes the data first, then the follow
        // state is checked against the new tab set.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChanged(tab);
                presenter.checkAttentionStatus(tabLayout, attentionAdapter.getData());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The follow-list adapter is created here; the listeners above only reach it when they
        // fire later.
        initAttentionList();
        // The device-list button stays disabled until three tabs exist and the selected tab
        // carries an area.
        setToAreaEnabled(false);
    }

    /**
     * Writes the posted name and job number onto selectedArea, the area last tapped or restored by
     * a tab change. It then swaps the add link for the filled maintainer label.
     */
    private void updateMaintainer(MainteancePersonBean bean) throws Exception {
        selectedArea.setUserName(bean.getUserName());
        selectedArea.setJobNo(bean.getJobNo());
        if (areaAdapter != null) {
            areaAdapter.notifyDataSetChanged();
        }
        addUserNameText.setVisibility(View.GONE);
        userNameText.setVisibility(View.VISIBLE);
        userNameText.setText("运维负责人:" + bean.getUserName() + "(" + bean.getJobNo() + ")");
    }

    /**
     * Sets the follow icon's checked look and hides the icon entirely when following is not
     * allowed.
     */
    @Override
    public void updateAttentionStatusUI(boolean isAttention, boolean isEnable) {
        attentionIcon.setSelected(isAttention);
        if (isEnable) {
            attentionIcon.setVisibility(View.VISIBLE);
        } else {
            attentionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public AreaSelectPresenter getPresenter() {
        return presenter;
    }

    /**
     * Reloads the first level with the followed item and the region-attention flag set, so the
     * presenter can drive the drill-down from it.
     */
    public final void loadAttentionArea(MyAttention item) {

        presenter.loadAreaList(displayType,1,new AreaLevel_new("-1"),true,item,true);
    }

    /**
     * Shows followed areas in a horizontal list. Items with lev "3" open the device list directly
     * from their own three ids and names; other items restart the drill-down.
     */
    public final void initAttentionList() {
        attentionAdapter = new AreaAttentionAdapter();
        attentionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        attentionRecyclerView.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAttention item = attentionAdapter.getItem(position);
                // 点击关注场区，直接跳转到设备列表
                if ("3".equals(item.getLev())) {
                    AreaLevel_new areaLevel1 = new AreaLevel_new();
                    areaLevel1.setRegionName(item.getRegionName());
                    areaLevel1.setRegionNum(item.getRegionId());

                    AreaLevel_new areaLevel2 = new AreaLevel_new();
                    areaLevel2.setRegionNum(item.getAreaId());
                    areaLevel2.setRegionName(item.getAreaName());

                    AreaLevel_new areaLevel3 = new AreaLevel_new();
                    areaLevel3.setRegionName(item.getFieldName());
                    areaLevel3.setRegionNum(item.getFieldId());
                    gotoDeviceList(areaLevel1, areaLevel2, areaLevel3);
                } else {
                    //点击区域/子公司，加载对应的区域列表
                    loadAttentionArea(item);
                }
            }
        });

    }

    /**
     * Clickable and selected are always set together, so the button's look matches whether it
     * responds.
     */
    public void setToAreaEnabled(boolean enabled) {
        toAreaButton.setClickable(enabled);
        toAreaButton.setSelected(enabled);
    }

    public void openMyAttention() {
        presenter.gotoMyAttention(currentActivity,"GD_Service");
    }

    /**
     * The current tab count decides the step. Below maxLevel the children of the area load at
     * count+1; at maxLevel the last tab is updated and the device-list button is enabled. Example:
     * with one tab open, tapping an area loads level 2 and records level-1 statistics, setting
     * regionNum1.
     */
    public final void onAreaSelected(AreaLevel_new areaRegion, boolean isRegionAttention, MyAttention myAttention,boolean isLastArea) {
        presenter.selectArea(areaAdapter.getAreas(), areaRegion);
        //获取选择的，加tab显示
        //找到选择的
        int index = areaAdapter.getAreas().indexOf(areaRegion);
        // An area that is not in the adapter's list records position 0.
        if (index == -1) {
            areaRegion.setSelectPosition(0);
        } else {
            areaRegion.setSelectPosition(index);
        }
        int level=tabLayout.getTabCount();
        if (level<maxLevel) {
            presenter.loadAreaList(displayType,level+1, areaRegion,isRegionAttention, myAttention,isLastArea);
        } else {
            setToAreaEnabled(true);
            presenter.updateLastTab(tabLayout, areaRegion);
            areaAdapter.notifyDataSetChanged();
        }
        // The follow state, the statistics taken from the area itself, and a fresh server count
        // are all refreshed for the area just chosen.
        presenter.checkAttentionStatus(tabLayout, attentionAdapter.getData());
        updateStatistics(null, areaRegion, level);
        loadDeviceNumByLevel(level, areaRegion.getRegionNum());
    }

    /**
     * Opens the search screen with the typed text and the same service key as the followed-areas
     * screen.
     */
    public void searchDevice(String searchText) {
        presenter.gotoAttentionSearch(currentActivity,"GD_Service",searchText);
    }


    /**
     * Appends the new follow without reloading the whole list.
     */
    @Override
    public void addAttentionSuccess(MyAttention result) {
        attentionAdapter.addData(result);
    }

    /**
     * Level -1 updates only the counters and leaves the saved areas, region numbers and user level
     * unchanged.
     */
    @Override
    public void getDeviceNumResult(DeviceNumBean result) {
        updateStatistics(result, null, -1);
    }


    /**
     * Fills the counters from server data when a bean is given, otherwise from the area's own
     * numbers plus its name and maintainer label. Levels 1 to 3 then record the area and keep only
     * that level's region number. Example: level 2 with number R sets regionNum2 to R and clears
     * the other two.
     */
    public final void updateStatistics(DeviceNumBean bean, AreaLevel_new areaLevel, int level) {
        int spText=getResources().getDimensionPixelSize(DimenRes.sp_15);
        if (null != bean) {
            totalNumText.setText(bean.getTotalNum() + "");
            // Draws the count bold at the sp_15 size, followed by its label on a new line.
            SpanUtils.with(unDeployNumText).append(bean.getNotBindedNum() + "").setBold().setFontSize(spText).append("\n未部署").create();
            onlineNumText.setText(bean.getOnlineNum() + "");
            offlineNumText.setText(bean.getOfflineNum() + "");
            productNumText.setText(bean.getProductionNum()+"");
            onlineRateText.setText(bean.getOnlineRate() + "%");
            unDeployTroubleNumText.setText(String.format("%d", bean.getNotDeployKnowNum()));
            onlineTroubleNumText.setText(String.format("%d", bean.getOnlineTroubleNum()));
            offlineTroubleNumText.setText(String.format("%d", bean.getOfflineKnowNum()));
        } else if (null != areaLevel) {
            totalNumText.setText(areaLevel.getTotalNum() + "");
            SpanUtils.with(unDeployNumText).append(areaLevel.getNotBindedNum() + "").setBold().setFontSize(spText).append("\n未部署").create();
            onlineNumText.setText(areaLevel.getOnlineNum() + "");
            offlineNumText.setText(areaLevel.getOfflineNum() + "");
            productNumText.setText(areaLevel.getProductionNum()+"");
            onlineRateText.setText(areaLevel.getonlineRate() + "%");
            unDeployTroubleNumText.setText(String.format("%d", areaLevel.getNotDeployKnowNum()));
            onlineTroubleNumText.setText(String.format("%d", areaLevel.getOnlineTroubleNum()));
            offlineTroubleNumText.setText(String.format("%d", areaLevel.getOfflineKnowNum()));
            topAreaNameText.setText(areaLevel.getRegionName());
            // An area without a maintainer name shows the add link instead of the label.
            if (!TextUtils.isEmpty(areaLevel.getUserName())) {
                addUserNameText.setVisibility(View.GONE);
                userNameText.setVisibility(View.VISIBLE);
                userNameText.setText("运维负责人:" + areaLevel.getUserName() + "(" + areaLevel.getJobNo() + ")");
            } else {
                addUserNameText.setVisibility(View.VISIBLE);
                userNameText.setVisibility(View.INVISIBLE);
            }

        }
        // At level 1 neither the add link nor the maintainer label is shown.
        if (level == 1) {
            addUserNameText.setVisibility(View.GONE);
            userNameText.setVisibility(View.INVISIBLE);
            level1Area = new CommonAreaLevel(areaLevel.getRegionName(), areaLevel.getRegionNum());
            regionNum1 = areaLevel.getRegionNum();
            regionNum2 = "";
            regionNum3 = "";
        } else if (level == 2) {
            level2Area = new CommonAreaLevel(areaLevel.getRegionName(), areaLevel.getRegionNum());
            userLevel = level;
            regionNum1 = "";
            regionNum2 = areaLevel.getRegionNum();
            regionNum3 = "";
        } else if (level == 3) {
            level3Area = new CommonAreaLevel(areaLevel.getRegionName(), areaLevel.getRegionNum());
            userLevel = level;
            regionNum1 = "";
            regionNum2 = "";
            regionNum3 = areaLevel.getRegionNum();
        }
        // The adapter mode follows the level, including -1 when the update comes from server
        // counts.
        if (areaAdapter != null) {
            areaAdapter.setMode(level);
        }
    }

    /**
     * Removes every tab to the right of the selected one, then refills the list from that tab's
     * stored data and reloads its statistics. Example: with three tabs, selecting index 0 removes
     * index 2, then index 1.
     */
    public final void onTabChanged(TabLayout.Tab tab) {
        //关闭Tab大于当前Tab的项
        int tabCount = tabLayout.getTabCount();
        int selectPosition = tabLayout.getSelectedTabPosition();
        while (tabCount - 1 > selectPosition) {
            tabLayout.removeTabAt(tabCount - 1);
            tabCount--;
        }
        //获取源数据
        TabBindArea_new data = (TabBindArea_new) tabLayout.getTabAt(selectPosition).getTag();
        if (data != null) {
            //复制Area到数据源
            areas.clear();
            areas.addAll(data.getTabListArea());
            areaAdapter.notifyDataSetChanged();

           // 更新选中区域数据到底部统计
            AreaLevel_new areaLevel_new = data.getTabTagArea();
            if (areaLevel_new != null) {

                selectedArea = areaLevel_new;
                // Tab index 0 maps to level 1, so position+1 feeds the level-based statistics and
                // count request.
                int level = selectPosition + 1;
                updateStatistics(null, selectedArea, level);
                loadDeviceNumByLevel(level, selectedArea.getRegionNum());

            }
        }
        // After trimming, three tabs means the last tab is selected; a tagged area there allows
        // opening the device list.
        if (tabLayout.getTabCount()==3&&data!=null&&data.getTabTagArea()!=null) {
            setToAreaEnabled(true);
        } else {
            setToAreaEnabled(false);
        }

    }
    /**
     * Places the region number in the argument slot for its level; -1 sends all three empty, and
     * any other level sends no request.
     */
    public final void loadDeviceNumByLevel(int level, String regionNum) {
        if (level == -1) {
            presenter.getDeviceNum("", "", "","0","");
        } else if (level == 1) {
            presenter.getDeviceNum(regionNum, "", "","0","");
        } else if (level == 2) {
            presenter.getDeviceNum("", regionNum, "","0","");
        } else if (level == 3) {
            presenter.getDeviceNum( "", "", regionNum,"0","");
        }
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_deviceoperation_select_area;
    }

    /**
     * Points both counter arrows down, used when the fault popup closes.
     */
    private void resetArrowIcons() {
        onlineArrow.setBackgroundResource(DrawableResources4.track_icon_down);
        offlineArrow.setBackgroundResource(DrawableResources4.track_icon_down);
    }

    /**
     * Every other method reaches the presenter through the field set here.
     */
    @Override
    public void initView2() {
        presenter = new AreaSelectPresenter(this);
    }
}
