/*
 * Shows a popup that lets the user drill down through a hierarchy of areas, one tab per level. The
 * constructor's list fills the first tab. Tapping an item whose level is "4" asks PopPresenter for
 * its level "5" children, and the response arrives in getAreaListSuccess. That method titles the
 * current tab with the tapped area, drops later tabs and opens a new placeholder tab holding the
 * children. Each tab's tag keeps the list it showed, so selecting an earlier tab puts that list
 * back in the adapter. Tapping any other item reports the last expanded area and the tapped one to
 * the listener and dismisses.
 */
package com.solmetix.track.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.KeyData;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class Pop_SelectPlace extends BasePopWindow implements Pop_Contract.View {

    public ImageView closeImage;

    public AppCompatButton saveButton;

    public LinearLayout dialogTipLayout;

    /**
     * Top-level areas from the constructor; initList wraps them as the first tab's rows.
     */
    public final List<AreaLevel> areaList;

    public RecyclerView recyclerView;

    public TabLayout tabLayout;

    public TextView tipText;

    public CommonItemSelectLeftAdapter<AreaLevel> leftAdapter;

    public PopPresenter presenter;

    /**
     * Item whose tap ended the selection; passed as the listener's second argument.
     */
    public AreaLevel selectedArea;

    /**
     * Last tapped area with level "4", or null until one is tapped. It titles the current tab when
     * its children arrive and is the listener's first argument.
     */
    public AreaLevel currentArea;

    public Pop_SelectPlace(Context context, List<AreaLevel> areaList) {
        super(context, true);
        this.areaList = areaList;
    }

    /**
     * Read only in initView to show or hide the save and close controls, so it must be set before
     * that runs.
     */
    public boolean showActions = false;

    public SelectDataListener selectDataListener;

    @Override
    public int initLayoutId() {
        return LayoutIds.track_pop_selectplace;
    }

    @Override
    public void dismiss() {
        // Clears the presenter's disposables before closing and hides the loading layout shown
        // while an area request runs.
        if (this.presenter != null) {
            this.presenter.disposables.clear();
            this.dialogTipLayout.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    @Override
    public void initPresenter() {
        // Passes this popup as the view, so results come back through getAreaListSuccess and
        // getAreaListError.
        presenter = new PopPresenter(this);
    }

    @Override
    public void initViewOnInit(View view) {
        super.initViewOnInit(view);
        this.tipText = view.findViewById(ViewIds3.selectTip);
        this.tabLayout = view.findViewById(ViewIds3.tablayout);
        this.recyclerView = view.findViewById(ViewIds3.rec_item);
        this.dialogTipLayout = view.findViewById(ViewIds3.lay_dialogTip);
        this.saveButton = view.findViewById(ViewIds3.btn_save);
        this.closeImage = view.findViewById(ViewIds3.close);
        view.findViewById(ViewIds3.btn_save).setOnClickListener(this);
        // Both controls route to onClick on this popup.
        view.findViewById(ViewIds3.close).setOnClickListener(this);
    }

    @Override
    public void initView(View view, Context context) {
        this.dialogTipLayout.setVisibility(View.GONE);
        // initList adds and selects the first tab before initTabListener registers the listener,
        // so that first selection does not reach onTabSelected.
        initList();
        initTabListener();
        if (this.showActions) {
            this.saveButton.setVisibility(View.VISIBLE);
            this.closeImage.setVisibility(View.VISIBLE);
        } else {
            this.saveButton.setVisibility(View.GONE);
            this.closeImage.setVisibility(View.GONE);
        }
    }

    public final void initList() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        this.leftAdapter = new CommonItemSelectLeftAdapter<>();
        this.recyclerView.setAdapter(this.leftAdapter);
        // Every tap first marks only the tapped row as selected, then either finishes or goes one
        // level deeper.
        this.leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (KeyData keyData : this.leftAdapter.getData()) {
                keyData.setSelect(false);
            }
            KeyData keyData = this.leftAdapter.getData().get(position);
            keyData.setSelect(true);
            this.leftAdapter.notifyDataSetChanged();
            AreaLevel tappedArea = (AreaLevel) keyData.getData();
            // A missing area or any level other than "4" ends the selection. For example, a level
            // "3" tap reports (currentArea, that area) and closes, with currentArea still null if
            // no level "4" item was tapped before.
            if (tappedArea == null || !"4".equals(tappedArea.getLevel())) {
                selectedArea = (AreaLevel) keyData.getData();
                // 返回选中结果
                selectDataListener.selectComplate(currentArea, selectedArea);
                dismiss();
                return;
            } else {
                AreaLevel regionData = (AreaLevel) keyData.getData();
                currentArea = regionData;
                // Drops any earlier pending request before starting the next one. The loading
                // layout stays visible until the response or the error callback hides it.
                this.presenter.disposables.clear();
                // 层级为4时继续请求下一级数据
                dialogTipLayout.setVisibility(View.VISIBLE);
                // Requests the level "5" children of the tapped area by its region number.
                this.presenter.loadAreaList("5", regionData.getRegionNum());
            }
        });
        // Fills the list with the constructor's areas. addSelectTab then creates and selects tab
        // 0, and setTabData stores that list as its tag under the placeholder title.
        this.leftAdapter.setNewData(toKeyDataList(this.areaList));
        addSelectTab();
        setTabData(this.tabLayout.getSelectedTabPosition(), "请选择", this.leftAdapter.getData());
    }

    /**
     * 区域列表请求成功
     *
     * @param msg
     */
    @Override
    public void getAreaListSuccess(BaseBean<List<AreaLevel>> msg) {
        this.dialogTipLayout.setVisibility(View.GONE);
        // The adapter still holds the list the user tapped in, so the current tab keeps that list
        // as its tag and takes the tapped area's name as its title.
        setTabData(this.tabLayout.getSelectedTabPosition(), this.currentArea.getRegionName(), this.leftAdapter.getData());

        // 删除当前选项卡之后的选项卡
        removeTabsAfterSelected();

        // 添加未选择选项卡
        addSelectTab();

        // The placeholder tab now selected receives the children list as both adapter data and
        // tag.
        List<KeyData<AreaLevel>> posList = toKeyDataList(msg.getData());
        this.leftAdapter.setNewData(posList);
        setTabData(this.tabLayout.getSelectedTabPosition(), "请选择", this.leftAdapter.getData());
    }

    @Override
    public void getAreaListError() {
        // Hides the loading layout only; the list and tabs stay as they were.
        this.dialogTipLayout.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    public void setSelectDataListener(SelectDataListener selectDataListener) {
        this.selectDataListener = selectDataListener;
    }

    /**
     * 选择结果监听
     */
    public interface SelectDataListener {
        void selectComplate(AreaLevel segmentArea, AreaLevel unitArea);
    }

    public final void initTabListener() {
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the list setTabData stored for this tab. A missing or empty tag
                // leaves the adapter showing its current rows.
                List<KeyData<AreaLevel>> posList = (List) tab.getTag();
                if (posList != null && posList.size() > 0) {
                    if (posList.get(0).getData() instanceof AreaLevel) {
                        recyclerView.setVisibility(View.VISIBLE);
                        leftAdapter.setNewData((List) tab.getTag());
                    }
                }
                // Prompt text depends only on the selected tab index 0 to 5; any other index falls
                // back to the same text as index 2.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    tipText.setText("请选择区域");
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    tipText.setText("请选择子公司");
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    tipText.setText("请选择场区");
                } else if (tabLayout.getSelectedTabPosition() == 3) {
                    tipText.setText("请选择工段");
                } else if (tabLayout.getSelectedTabPosition() == 4) {
                    tipText.setText("请选择单元");
                } else if (tabLayout.getSelectedTabPosition() == 5) {
                    tipText.setText("请选择栏位");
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

    /**
     * Keeps the input order. Each row shows the region name and carries the area itself as data,
     * which the click handler casts back.
     */
    public final List<KeyData<AreaLevel>> toKeyDataList(List<AreaLevel> areaList) {
        List<KeyData<AreaLevel>> posList = new ArrayList<>();
        for (AreaLevel extFoodAreaStructs : areaList) {
            posList.add(new KeyData<>(extFoodAreaStructs.getRegionName(), extFoodAreaStructs));
        }
        return posList;
    }

    public final void removeTabsAfterSelected() {
        int selectedPosition = tabLayout.getSelectedTabPosition();
        // Removes from the end until only tabs up to the selected one remain. With no tab selected
        // the position is -1, so every tab is removed.
        while (tabLayout.getTabCount() > selectedPosition + 1) {
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
        }
    }

    /**
     * 添加待选取的选项卡
     */
    public final void addSelectTab() {
        // The tab is selected at once and again 300 ms later via the tab layout's message queue.
        // The count is read anew then, so the delayed call selects whatever tab is last at that
        // moment.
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

    public final void setTabData(int index, String title, List<KeyData<AreaLevel>> adapterData) {
        // A negative index, meaning no tab is selected, leaves every tab unchanged.
        if (index >= 0) {
            setTabTitle(title, index);
            //设置选项卡的数据集合
            tabLayout.getTabAt(index).setTag(adapterData);
        }
    }

    public final void setTabTitle(String title, int index) {
        // Out-of-range indexes are ignored.
        if (index >= 0 && index < tabLayout.getTabCount()) {
            tabLayout.getTabAt(index).setText(title);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        // The base handler runs first. Save and close both only dismiss, passing nothing to the
        // listener.
        super.onClick(v);
        if (v.getId() == ViewIds3.btn_save) {
            //保存
            dismiss();
        } else if (v.getId() == ViewIds3.close) {
            //关闭
            dismiss();
        }
    }
}
