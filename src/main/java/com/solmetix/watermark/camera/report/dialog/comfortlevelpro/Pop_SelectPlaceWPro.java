/*
 * Shows a cascading place picker in a popup, with one tab per level of the chosen path. Each tab's
 * tag holds that level's KeyData list, so switching tabs reloads the list with its select flags.
 * Picking an item names the current tab after it, drops deeper tabs and fills the next level:
 * levels 0 and 1 come from placeTree's children, and level 2 comes from unitList or from a
 * presenter request that answers through getAbSegmentUnitSuccess. A leaf pick gathers the selected
 * item of every tab for the listener and closes the popup, and restoreSelection replays a saved
 * path through selectItem.
 */
package com.solmetix.watermark.camera.report.dialog.comfortlevelpro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.utils.ItemDivider;
import com.solmetix.watermark.camera.report.dialog.popw.CommonItemSelectLeftAdapter;
import com.solmetix.watermark.entity.KeyData;
import com.solmetix.watermark.entity.Place;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ColorResources2;
import unnamed.ResourceIds7;

public class Pop_SelectPlaceWPro extends BasePopWindow implements Pop_ContractPro.View {
    public TabLayout tabLayout;
    /**
     * Root level of the tree; the children of its nodes supply tabs 1 and 2.
     */
    public List<Place> placeTree;
    /**
     * Saved path to restore, read by level: index 0 to 3, plus 4 when entry 3 is a block.
     */
    public List<Place> selectedPath;
    /**
     * Rebuilt by collectSelected on each completed pick, so it only reflects the latest one.
     */
    public List<Place> selectedData = new ArrayList<>();
    public RecyclerView itemRecycler;
    public CommonItemSelectLeftAdapter<Place> itemAdapter;
    public TextView tipText;
    public SelectPlacePresenter presenter;
    public LinearLayout tipLayout;
    public RecyclerView gridRecycler;
    public AppCompatButton saveButton;
    public SelectDataListener selectListener;
    public ImageView closeButton;
    /**
     * Level-3 list, either preset through setUnitList or replaced by each fetch response.
     */
    public List<Place> unitList;
    public boolean showSaveButton = false;
    /**
     * Together with isFirstMode, picks which presenter endpoint loads units; if both are set,
     * isFirstMode wins.
     */
    public boolean isSecondMode = false;
    public boolean isFirstMode = false;

    public Pop_SelectPlaceWPro(Context context, List<Place> placeList, List<Place> selectedPlaces) {
        super(context, true);
        this.placeTree = placeList;
        this.selectedPath = selectedPlaces;
    }

    /**
     * Adds an empty "请选择" tab at the end and selects it, which fires onTabSelected once
     * setupTabListener has registered.
     */
    public final void addPlaceholderTab() {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("请选择");
        tabLayout.addTab(tab);
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        // After 300 ms it selects whatever tab is last at that moment, which may differ from the
        // one added if tabs changed in between.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
            }
        }, 300);
    }

    @Override
    public void dismiss() {
        // The presenter is only created in initPresenter; before that, dismiss skips straight to
        // the base class.
        if (presenter != null) {
            presenter.beforeRequest();
            tipLayout.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    /**
     * Reads every tab's tag list, which setTabData sets right after each tab is added, and keeps
     * the flagged items in tab order.
     */
    public final void collectSelected() {
        selectedData.clear();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            List<KeyData<Place>> keyDataList = (List<KeyData<Place>>) tabLayout.getTabAt(i).getTag();
            for (KeyData<Place> keyData : keyDataList) {
                if (keyData.isSelect()) {
                    selectedData.add(keyData.getData());
                }
            }
        }
    }

    /**
     * Matches by key, not by reference, and returns the position of the first match. It returns
     * null when place or its key is null or no key matches; for example, key "B" in [A, B] gives
     * 1.
     */
    public final Integer indexOfPlace(Place place, List<Place> places) {
        if (place != null && place.getKey() != null) {
            for (Place item : places) {
                if (place.getKey().equals(item.getKey())) {
                    return places.indexOf(item);
                }
            }
            return null;
        }
        return null;
    }

    // 初始化列表
    public final void setupList() {
        // 设置 RecyclerView 布局
        itemRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // 创建并设置适配器
        itemAdapter = new CommonItemSelectLeftAdapter<Place>();
        itemRecycler.setAdapter(itemAdapter);

        // 添加分割线
        itemRecycler.addItemDecoration(new ItemDivider(mContext, 0, 1, ColorResources2.line_2C3));

        // 设置条目点击事件
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position, false);
            }
        });

        // 提交数据并添加占位 Tab
        List<KeyData<Place>> data = toKeyDataList(placeTree);
        itemAdapter.setNewData(data);
        addPlaceholderTab();

        // 获取当前 Tab 并设置数据
        int selectedTabPosition =tabLayout.getSelectedTabPosition();
        setTabData(selectedTabPosition, "请选择", itemAdapter.getData());
    }

    @Override
    public void getAbSegmentUnitSuccess(List<Place> response) {
        this.unitList=response;
        addPlaceholderTab();

        List<KeyData<Place>> data = toKeyDataList(unitList);
        itemAdapter.setNewData(data);

        // 获取当前 Tab 并设置数据
        int selectedTabPosition =tabLayout.getSelectedTabPosition();
        setTabData(selectedTabPosition, "请选择", itemAdapter.getData());
    }

    // 恢复已选择数据
    public final void restoreSelection() {
        try {
            // 如果没有已选择路径、单位列表或地点树则直接返回
            if (selectedPath == null || selectedPath.size() == 0
                    || unitList == null || unitList.size() == 0
                    || placeTree == null || placeTree.size() == 0) {
                return;
            }

            // 恢复第一级选择
            Place firstLevel = selectedPath.get(0);
            Integer rootIndex = indexOfPlace(firstLevel, placeTree);
            Integer partnerIndex = null;
            if (rootIndex != null) {
                // 选中第一级节点并定位第二级
                selectItem(rootIndex, true);
                partnerIndex = indexOfPlace(selectedPath.get(1), placeTree.get(rootIndex).getChildren());
            }

            // 恢复第二级选择
            Integer segmentIndex = null;
            if (partnerIndex != null) {
                // 选中第二级节点并定位第三级
                selectItem(partnerIndex, true);
                segmentIndex = indexOfPlace(selectedPath.get(2), placeTree.get(rootIndex).getChildren().get(partnerIndex).getChildren());
            }

            // 恢复第三级及之后选择
            Place nextLevel = selectedPath.get(3);
            // A block at level 3 means five levels: unitList holds blocks, and the fifth level is
            // the chosen block's children.
            if (nextLevel.getNodeClazz().equals("block")) {
                // 当第四级是楼房(block)类型时，继续向下查找第五级
                Integer blockIndex = null;
                if (segmentIndex != null) {
                    // 选中第三级节点并定位第四级
                    selectItem(segmentIndex, true);
                    blockIndex = indexOfPlace(nextLevel, unitList);
                }

                Integer buildingIndex = null;
                if (blockIndex != null) {
                    // 选中第四级节点并定位第五级
                    selectItem(blockIndex, true);
                    buildingIndex = indexOfPlace(selectedPath.get(4), unitList.get(blockIndex).getChildren());
                }
                if (buildingIndex != null) {
                    // 选中第五级节点
                    selectItem(buildingIndex, true);
                }
            } else {
                // 当第四级不是楼房类型时，第四级即为最后一级
                Integer unitIndex = null;
                if (segmentIndex != null) {
                    // 选中第三级节点并定位第四级
                    selectItem(segmentIndex, true);
                    unitIndex = indexOfPlace(nextLevel, unitList);
                }
                if (unitIndex != null) {
                    // 选中第四级节点
                    selectItem(unitIndex, true);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initView(View contentView, Context mContext) {
        tipLayout.setVisibility(View.GONE); // 隐藏提示布局
        setupList();  // 初始化列表
        setupTabListener(); // 设置 Tab 切换事件

        if (showSaveButton) {
            // 显示保存和关闭按钮
            saveButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            // 隐藏保存和关闭按钮
            saveButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }

        restoreSelection(); // 恢复已选择数据
    }

    @Override
    public void initViewOnInit(View contentView) {
        // With a null contentView, every view field stays null and later calls such as initView
        // would throw.
        if (contentView != null) {
            tipText = contentView.findViewById(ResourceIds7.selectTip);
            tabLayout = contentView.findViewById(ResourceIds7.tablayout);
            itemRecycler = contentView.findViewById(ResourceIds7.rec_item);
            tipLayout = contentView.findViewById(ResourceIds7.lay_dialogTip);
            gridRecycler = contentView.findViewById(ResourceIds7.rec_griditem);
            saveButton = contentView.findViewById(ResourceIds7.btn_save);
            closeButton = contentView.findViewById(ResourceIds7.close);

            contentView.findViewById(ResourceIds7.btn_save).setOnClickListener(this::onClick);
            contentView.findViewById(ResourceIds7.close).setOnClickListener(this::onClick);
        }
    }

    // 选择条目并处理级联逻辑
    public final void selectItem(int itemPosition, boolean skipChildren) {
        try {
            presenter.beforeRequest();
            List<KeyData<Place>> itemList = itemAdapter.getData();
            for (KeyData<Place> keyDataItem : itemList) {
                keyDataItem.setSelect(false);
            }

            KeyData<Place> selectedItem = itemAdapter.getData().get(itemPosition);
            selectedItem.setSelect(true);
            // Captured here to choose the branch below; removing deeper tabs does not move the
            // selected position.
            int selectedTabPosition =tabLayout.getSelectedTabPosition();
            itemAdapter.notifyDataSetChanged();
            setTabData(tabLayout.getSelectedTabPosition(), selectedItem.getName(), itemAdapter.getData());
            removeTabsAfterSelected();

            if (selectedTabPosition == 0 || selectedTabPosition == 1) {
                // 根据当前层级处理子节点加载
                addPlaceholderTab();
                List<KeyData<Place>> data = toKeyDataList(selectedItem.getData().getChildren());
                itemAdapter.setNewData(data);
                setTabData(tabLayout.getSelectedTabPosition(), "请选择", itemAdapter.getData());
            } else if (selectedTabPosition == 2&&skipChildren) {
                addPlaceholderTab();
                List<KeyData<Place>> data = toKeyDataList(unitList);
                itemAdapter.setNewData(data);
                setTabData(tabLayout.getSelectedTabPosition(), "请选择", itemAdapter.getData());
            } else if (selectedTabPosition == 2&&!skipChildren) {
                if (isFirstMode) {
                    presenter.fetchUnitsThird(selectedItem.getData().getValue());
                } else if (isSecondMode) {
                    presenter.fetchUnitsSecond(selectedItem.getData().getValue());
                } else {
                    presenter.fetchUnitsFirst(selectedItem.getData().getValue());
                }
            } else if (selectedItem.getData().getNodeClazz().equals("block")) {
                addPlaceholderTab();
                List<KeyData<Place>> data = toKeyDataList(selectedItem.getData().getChildren());
                itemAdapter.setNewData(data);
                setTabData(tabLayout.getSelectedTabPosition(), "请选择", itemAdapter.getData());
            } else if (selectedItem.getData().getNodeClazz().equals("segment")) {
                addPlaceholderTab();
                List<KeyData<Place>> data = toKeyDataList(selectedItem.getData().getChildren());
                itemAdapter.setNewData(data);
                setTabData(tabLayout.getSelectedTabPosition(), "请选择", itemAdapter.getData());
            } else if (selectListener != null && isShowing()) {
                collectSelected();
                selectListener.selectComplate(selectedData);
                dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses each place's title as the row text and keeps the place itself as data; a null list
     * throws.
     */
    public final List<KeyData<Place>> toKeyDataList(List<Place> data) {
        List<KeyData<Place>> keyDataList = new ArrayList<>();
        for (Place item : data) {
            keyDataList.add(new KeyData<>(item.getTitle(), item));
        }
        return keyDataList;
    }

    /**
     * Trims tabs from the end until the selected one is last; with five tabs and tab 1 selected,
     * indices 4, 3 and 2 are removed.
     */
    public final void removeTabsAfterSelected() {
        int selectedIndex = tabLayout.getSelectedTabPosition();
        while (tabLayout.getTabCount() > selectedIndex + 1) {
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
        }
    }

    public final void setTabData(int index, String title, List<KeyData<Place>> data) {
        // getSelectedTabPosition returns -1 when no tab is selected, and then nothing is stored.
        if (index >= 0) {
            setTabTitle(title, index);
            tabLayout.getTabAt(index).setTag(data);
        }
    }

    /**
     * Selecting tab 0 makes the listener reload the root list from its tag, then every later tab
     * is removed.
     */
    public void resetTabs() {
        tabLayout.getTabAt(0).select();
        removeTabsAfterSelected();
    }

    public final void setTabTitle(String title, int index) {
        if (index >= 0 && index < tabLayout.getTabCount()) {
            tabLayout.getTabAt(index).setText(title);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    // Tab 选择监听
    public final void setupTabListener() {
        // Only selections are handled; reselecting a tab leaves the list unchanged.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                List<KeyData<Place>> tag = ((List<KeyData<Place>>) tab.getTag());
                boolean contains = false;
                if (tag != null && tag.size() > 0) {
                    if (tag.get(0).getData() instanceof Place) {
                        itemRecycler.setVisibility(View.VISIBLE);
                        itemAdapter.setNewData((List<KeyData<Place>>) tab.getTag());
                    }
                }
                // A block as the first unit means the five-level layout, which shifts the tip for
                // tabs 3 and 4.
                if (unitList != null && unitList.size() > 0 && unitList.get(0).getNodeClazz() != null && unitList.get(0).getNodeClazz().equals("block")) {
                    contains = true;
                }

                // For example, tab 3 shows the building prompt when blocks are present, and the
                // pig-house-type prompt when they are not.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    tipText.setText("请选择区域");
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    tipText.setText("请选择子公司");
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    tipText.setText("请选择场区");
                } else if (tabLayout.getSelectedTabPosition() == 3 && contains) {
                    tipText.setText("请选择楼房");
                } else if (tabLayout.getSelectedTabPosition() == 4 && contains) {
                    tipText.setText("请选择猪舍类型");
                } else if (tabLayout.getSelectedTabPosition() == 3 && !contains) {
                    tipText.setText("请选择猪舍类型");
                } else {
                    tipText.setText("请选择场区");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.watermark_pop_selectplace;
    }

    @Override
    public void initPresenter() {
        presenter = new SelectPlacePresenter(this);
    }

    // 选择监听接口
    public interface SelectDataListener {
        void selectComplate(List<Place> selectedData);
    }

    public void setUnitList(List<Place> unitList) {
        this.unitList = unitList;
    }

    public void setSelectListener(SelectDataListener selectListener) {
        this.selectListener = selectListener;
    }
}
