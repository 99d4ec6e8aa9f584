/*
 * Shows a popup that walks the user down a place hierarchy, one level per tab. Region, subsidiary
 * and farm area come from the root places and their children. The levels after that come from a
 * unit list the presenter loads. Each tab's tag holds the KeyData list for its level, so going
 * back to a tab reloads that list into the one shared RecyclerView. Picking an item renames the
 * current tab, drops every deeper tab and opens the next level, after which the selected items
 * from all tabs are gathered for the SelectDataListener. initView relies on the views bound in
 * initViewOnInit and replays any preset path through the same selectItem path a tap uses.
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

public class Pop_SelectPlaceRecord extends BasePopWindow implements Pop_ContractPro.View {

    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public CommonItemSelectLeftAdapter<Place> adapter;
    public ImageView closeButton;
    public AppCompatButton saveButton;
    public LinearLayout dialogTipLayout;
    public SelectPlacePresenter presenter;
    /**
     * 是否显示保存按钮
     */
    public boolean showSaveButton = false;

    public boolean singleSelect = false;
    /**
     * Unit-level places from the presenter, null until getAbSegmentUnitSuccess runs or a caller
     * sets it. Whether its first entry is a block decides the tip text for tabs 3 to 5.
     */
    public List<Place> unitPlaces;
    /**
     * One list reused by notifySelection: it is cleared and refilled on each call and passed on as
     * the same instance, so a listener that keeps it sees later changes.
     */
    public List<Place> selectedPlaces = new ArrayList<>();
    public List<Place> rootPlaces;
    /**
     * Path replayed by applyPresetSelection: entries 0 to 2 are matched by key in the root tree
     * and entry 3 in unitPlaces; entry 4 is matched in the block's children when entry 3 is a
     * block.
     */
    public List<Place> presetPath;
    public TextView selectTip;
    /**
     * @param context
     * @param rootPlaces 根节点列表
     * @param presetPath 预选路径
     */
    public Pop_SelectPlaceRecord(Context context, List<Place> rootPlaces, List<Place> presetPath) {
        super(context, true);
        this.rootPlaces = rootPlaces;
        this.presetPath = presetPath;
    }

    /**
     * Appends a placeholder tab titled 请选择 and selects it, so getSelectedTabPosition then points
     * at the new level; callers bind that tab's data right after. The delayed Runnable selects
     * whatever tab is last 300 ms later.
     */
    public final void addSelectTab() {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("请选择");
        tabLayout.addTab(tab);

        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();

        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
            }
        }, 300);
    }

    @Override
    public void dismiss() {

        // presenter.beforeRequest runs before closing; without a presenter the tip layout is left
        // as it is.
        if (presenter != null) {

            presenter.beforeRequest();

            dialogTipLayout.setVisibility(View.GONE);
        }

        super.dismiss();
    }

    public interface SelectDataListener {
        public void notifySelectedPlace(List<Place> selectedPlaces);
    }

    public SelectDataListener selectDataListener;

    public void setSelectDataListener(SelectDataListener toSelectDataListener) {
        selectDataListener = toSelectDataListener;
    }

    /**
     * Walks every tab's tag in tab order and collects the items marked selected, so the listener
     * gets the chosen path from the root down. Every tab must already carry a list tag, because an
     * untagged tab throws in the loop.
     */
    public final void notifySelection() {

        if (selectDataListener == null)
            return;

        if (!isShowing())
            return;

        selectedPlaces.clear();

        for (int index = 0; index < tabLayout.getTabCount(); ++index) {

            List<KeyData<Place>> items = (List<KeyData<Place>>) tabLayout.getTabAt(index).getTag();

            for (KeyData<Place> item : items)
                if (item.isSelect())
                    selectedPlaces.add(item.getData());
        }

        selectDataListener.notifySelectedPlace(selectedPlaces);
    }

    /**
     * 根据key查找节点在列表中的位置
     */
    public final Integer getIndex(Place place, List<Place> places) {

        if (place == null)
            return null;

        if (place.getKey() == null)
            return null;

        for (Place each : places) {

            if (place.getKey().equals(each.getKey()))
                return places.indexOf(each);
        }

        return null;
    }

    /**
     * Loads the root places into the adapter, then adds tab 0 and binds that same list to it.
     * addSelectTab must come before bindTabData, because binding reads the selected tab's
     * position. Taps go through selectItem with isAuto false.
     */
    public final void initRecycler() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonItemSelectLeftAdapter<>();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDivider(mContext, 0, 1, ColorResources2.line_2C3));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position, false);
            }
        });

        adapter.setNewData(toKeyDataList(rootPlaces));
        addSelectTab();
        bindTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
    }

    @Override
    public void getAbSegmentUnitSuccess(List<Place> places) {

        unitPlaces = places;

        addSelectTab();
        adapter.setNewData(toKeyDataList(unitPlaces));
        bindTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
        notifySelection();
    }

    /**
     * Replays presetPath by calling selectItem with isAuto true, so each call acts on the tab the
     * previous call just opened; a miss at one level stops the descent. Example: for a path of
     * region, subsidiary, farm, block and segment, five calls open tabs 1 to 5.
     */
    public final void applyPresetSelection() {

        try {

            // Returns at once unless all three lists are non-empty, so when called from initView,
            // unitPlaces must already have been set.
            if (presetPath == null || presetPath.size() == 0)
                return;

            if (unitPlaces == null || unitPlaces.size() == 0)
                return;

            if (rootPlaces == null || rootPlaces.size() == 0)
                return;

            Integer companyIndex = getIndex(presetPath.get(0), rootPlaces);
            Integer areaIndex = null;
            if (companyIndex != null) {

                selectItem(companyIndex, true);
                areaIndex = getIndex(presetPath.get(1), rootPlaces.get(companyIndex).getChildren());
            }
            Integer placeIndex = null;
            if (areaIndex != null) {

                selectItem(areaIndex, true);
                placeIndex = getIndex(presetPath.get(2), rootPlaces.get(companyIndex).getChildren().get(areaIndex).getChildren());
            }

            // Entry 3 decides the branch: a block needs entry 4 for the segment inside it, and any
            // other class is looked up directly in unitPlaces. A path shorter than four entries or
            // a null nodeClazz throws here, and the catch keeps whatever was already selected.
            Place pathLast = presetPath.get(3);
            if (pathLast.getNodeClazz().equals("block")) {

                Integer blockIndex = null;
                if (placeIndex != null) {
                    selectItem(placeIndex, true);
                    blockIndex = getIndex(pathLast, unitPlaces);
                }
                Integer segmentIndex = null;
                if (blockIndex != null) {

                    selectItem(blockIndex, true);
                    segmentIndex = getIndex(presetPath.get(4), unitPlaces.get(blockIndex).getChildren());
                }
                if (segmentIndex != null) {

                    selectItem(segmentIndex, true);
                }
            } else {

                Integer segmentIndex = null;
                if (placeIndex != null) {
                    selectItem(placeIndex, true);
                    segmentIndex = getIndex(pathLast, unitPlaces);
                }

                if (segmentIndex != null) {
                    selectItem(segmentIndex, true);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initView(View root, final Context context) {

        // Order matters: initRecycler creates tab 0 before the tab listener is attached, and the
        // preset replay needs both the list and the tabs.
        dialogTipLayout.setVisibility(View.GONE);

        initRecycler();
        setTabListener();

        if (showSaveButton) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }

        applyPresetSelection();
    }

    @Override
    public void initViewOnInit(View view) {

        if (view != null) {

            selectTip = view.findViewById(ResourceIds7.selectTip);
            tabLayout = view.findViewById(ResourceIds7.tablayout);
            recyclerView = view.findViewById(ResourceIds7.rec_item);
            dialogTipLayout = view.findViewById(ResourceIds7.lay_dialogTip);
            saveButton = view.findViewById(ResourceIds7.btn_save);
            closeButton = view.findViewById(ResourceIds7.close);

            view.findViewById(ResourceIds7.btn_save).setOnClickListener(this::onClick);
            view.findViewById(ResourceIds7.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pop_SelectPlaceRecord.this.dismiss();
                }
            });
        }
    }

    /**
     * Marks the chosen row as the only selected one in the current level, renames the current tab
     * to its name, stores the list in the tab and removes deeper tabs, so a new pick at a higher
     * level discards the old lower picks. clickPosition is read before any tab is added, so the
     * branch depends on the level that was tapped. Example: with tabs [East, 请选择] and tab 1 shown,
     * picking row 2 renames tab 1 and then adds tab 2 with that row's children.
     */
    public final void selectItem(int index, boolean isAuto) {
        // Any exception inside, such as a bad index or a null nodeClazz or children list, is
        // swallowed, leaving the tabs as far as they got.
        try {
            presenter.beforeRequest();
            for (KeyData<Place> item : adapter.getData()) {
                item.setSelect(false);
            }

            KeyData<Place> selectData = adapter.getData().get(index);
            selectData.setSelect(true);

            int clickPosition = tabLayout.getSelectedTabPosition();


            adapter.notifyDataSetChanged();
            bindTabData(tabLayout.getSelectedTabPosition(), selectData.getName(), adapter.getData());
            removeTabsAfterSelected();

            // Levels 0 and 1 open the chosen place's children. Level 2 opens unitPlaces when
            // replaying a preset; otherwise it asks the presenter, whose answer arrives in
            // getAbSegmentUnitSuccess.
            if (clickPosition == 0 || clickPosition == 1) {

                addSelectTab();
                adapter.setNewData(toKeyDataList(selectData.getData().getChildren()));
                bindTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
                notifySelection();

            } else if (clickPosition == 2 && isAuto) {

                addSelectTab();
                adapter.setNewData(toKeyDataList(unitPlaces));
                bindTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
                notifySelection();

            } else if (clickPosition == 2 && !isAuto) {

                if (singleSelect) {
                    presenter.fetchUnitsFirst(selectData.getData().getValue());
                }
                else {
                    presenter.fetchUnitsFirst(selectData.getData().getValue());
                }


            } else if (selectData.getData().getNodeClazz().equals("block")) {

                // From level 3 on, block, segment and roomType nodes each open their children as
                // the next tab.
                addSelectTab();
                adapter.setNewData(toKeyDataList(selectData.getData().getChildren()));
                bindTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
                notifySelection();

            } else if (selectData.getData().getNodeClazz().equals("segment")) {
                addSelectTab();

                adapter.setNewData(toKeyDataList(selectData.getData().getChildren()));
                bindTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
                notifySelection();
            } else if (selectData.getData().getNodeClazz().equals("roomType")) {
                addSelectTab();

                adapter.setNewData(toKeyDataList(selectData.getData().getChildren()));
                bindTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
                notifySelection();
            } else {

                // Any other node class is a final pick, so the selection is reported and the popup
                // closes.
                notifySelection();
                dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wraps each place with its title as the display name. A null list throws, and selectItem's
     * catch absorbs that.
     */
    public final List<KeyData<Place>> toKeyDataList(List<Place> places) {

        List<KeyData<Place>> items = new ArrayList<>();

        for (Place place : places)
            items.add(new KeyData<>(place.getTitle(), place));

        return items;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.watermark_pop_selectplace;
    }

    @Override
    public void initPresenter() {
        presenter = new SelectPlacePresenter(this);
    }

    /**
     * Keeps tabs 0 through the selected one. Example: with five tabs and tab 2 selected, tabs 4
     * and 3 are removed, leaving three.
     */
    public final void removeTabsAfterSelected() {

        int selectPosition = tabLayout.getSelectedTabPosition();

        while (tabLayout.getTabCount() > (selectPosition + 1))
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
    }

    /**
     * Stores a level's list as the tab tag, which notifySelection and the tab listener read back.
     * A negative index, as when no tab is selected, is ignored.
     */
    public final void bindTabData(int tabIndex, String title, List<KeyData<Place>> data) {
        if (tabIndex < 0)
            return;

        setTabTitle(title, tabIndex);
        tabLayout.getTabAt(tabIndex).setTag(data);
    }

    /**
     * When tab 0 was not already selected, selecting it makes the listener load the root list
     * before the deeper tabs are removed.
     */
    public void resetToFirstTab() {

        tabLayout.getTabAt(0).select();
        removeTabsAfterSelected();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * When a tab becomes selected, its stored list is shown again with its earlier pick still
     * marked, and the tip above the list is set from the tab position. An empty or missing list
     * leaves the adapter showing its previous data.
     */
    public final void setTabListener() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                List<KeyData<Place>> items = (List<KeyData<Place>>) tab.getTag();

                if (items != null && items.size() > 0 && items.get(0).getData() instanceof Place) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData((List<KeyData<Place>>) tab.getTag());
                }

                //判断单元数据是否从楼房(block)开始
                boolean isblockNextShow=false;


                // Positions 3 to 5 name different levels depending on whether the unit list starts
                // with block nodes. With blocks, 3 is building, 4 is pig house type and 5 is unit;
                // without blocks, 3 is pig house type and 4 is unit. Any other position falls back
                // to the farm-area text.
                if (unitPlaces!=null&&unitPlaces.size()>0){

                    isblockNextShow=unitPlaces.get(0).getNodeClazz()!=null&&unitPlaces.get(0).getNodeClazz().equals("block");
                }


                if  (tabLayout.getSelectedTabPosition()==0){
                    selectTip.setText("请选择区域");
                }else if (tabLayout.getSelectedTabPosition()==1){
                    selectTip.setText("请选择子公司");
                }else if (tabLayout.getSelectedTabPosition()==2){
                    selectTip.setText("请选择场区");
                }else if (tabLayout.getSelectedTabPosition()==3&&isblockNextShow){
                    selectTip.setText("请选择楼房");
                }else if  (tabLayout.getSelectedTabPosition()==4&&isblockNextShow){
                    selectTip.setText("请选择猪舍类型");
                }else if  (tabLayout.getSelectedTabPosition()==5&&isblockNextShow){
                    selectTip.setText("请选择单元");
                }else if  (tabLayout.getSelectedTabPosition()==3&&isblockNextShow==false){
                    selectTip.setText("请选择猪舍类型");
                }else if (tabLayout.getSelectedTabPosition()==4&&isblockNextShow==false){
                    selectTip.setText("请选择单元");
                }else {
                    selectTip.setText("请选择场区");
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

    /**
     * Ignores an index outside the current tabs.
     */
    public final void setTabTitle(String title, int tabIndex) {

        if ((tabIndex < 0) || (tabIndex >= tabLayout.getTabCount()))
            return;

        tabLayout.getTabAt(tabIndex).setText(title);
    }
}
