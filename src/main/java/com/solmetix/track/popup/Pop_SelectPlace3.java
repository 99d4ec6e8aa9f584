/*
 * Shows a popup that walks the user down a five-level area hierarchy, with one tab per level above
 * a list of that level's areas. Picking an item stores it in the matching field among region,
 * subCompany, site, section and unit and nulls the deeper ones. It then either asks the presenter
 * for the next level's areas or reports the choice to the listener and closes. When the presenter
 * answers, getAreaListSuccess renames the current tab after the chosen area, trims tabs past it
 * and appends a placeholder tab holding the loaded list. Each tab keeps its item list in its tag,
 * so selecting an earlier tab restores that list and resets deeper selections.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.KeyData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class Pop_SelectPlace3 extends BasePopWindow implements Pop_Contract.View {

    public RecyclerView recyclerView;
    public TextView tipText;
    public LinearLayout tipLayout;
    public AppCompatButton saveButton;
    public ImageView closeView;
    public CommonItemSelectLeftAdapter<AreaLevel> adapter;
    /**
     * 底部多选还是单选
     */
    public boolean showButtons = false;

    /**
     * Created in initPresenter. Its disposables are cleared when a new level is picked, a tab is
     * selected or the popup is dismissed, so a load started for an earlier choice is dropped.
     */
    public PopPresenter presenter;

    /**
     * Top-level areas shown in the first tab; buildItems sorts this list in place.
     */
    public final List<AreaLevel> areaList;

    /**
     * Number of levels the user may drill through: picking an item at level n loads level n+1 only
     * while levelCount > n. For example, with levelCount 3 a level-3 site choice loads no
     * sections.
     */
    public int levelCount = 5;
    public SelectDataListener listener;

    public TabLayout tabLayout;
    public TextView clearAllText;
    /**
     * Current selection, one field per level. Null means that level is not chosen, and picking or
     * revisiting a level nulls every deeper field.
     */
    public AreaLevel region;
    public AreaLevel subCompany;
    public AreaLevel site;
    public AreaLevel section;
    public AreaLevel unit;

    /**
     * Controls the clear-all text, whose click reports five nulls to the listener.
     */
    public boolean showClearAll = false;

    /**
     * Leaves showButtons false, levelCount 5 and showClearAll false, and passes true to the base
     * constructor, unlike the other constructor.
     */
    public Pop_SelectPlace3(Context context, List<AreaLevel> areas) {
        super(context, true);
        this.areaList = areas;
    }

    public Pop_SelectPlace3(Context context, List<AreaLevel> areas, boolean showButtons, int levelCount, boolean showClearAll) {
        super(context);
        this.areaList = areas;
        this.showButtons = showButtons;
        this.levelCount = levelCount;
        this.showClearAll = showClearAll;
    }

    @Override
    public void dismiss() {
        // presenter stays null until initPresenter runs, hence the guard before clearing its
        // disposables.
        if (presenter != null) {
            presenter.disposables.clear();
            tipLayout.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    @Override
    public void initView(View contentView, Context mContext) {
        // setupAdapter adds and selects the first placeholder tab before setupTabListener attaches
        // the listener, so that first selection skips the listener's reset logic.
        tipLayout.setVisibility(View.GONE);
        setupAdapter();
        setupTabListener();

        if (showButtons) {
            saveButton.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
        }
        clearAllText.setVisibility(showClearAll ? View.VISIBLE : View.GONE);
    }


    /**
     * Receives the next level's areas. The selected tab is still the level whose item was just
     * clicked, so it is renamed after the area stored for that level, falling back to the
     * placeholder text if none is set, and keeps its current list as its tag.
     */
    @Override
    public void getAreaListSuccess(BaseBean<List<AreaLevel>> response) {

        tipLayout.setVisibility(View.GONE);

        // Example: after choosing a subcompany on tab 1, position is 1 and subCompany is set, so
        // tab 1 takes that subcompany's name.
        int tabPosition = tabLayout.getSelectedTabPosition();
        String currentTabText;
        if (tabPosition == 0 && this.region != null) {
            currentTabText = this.region.getRegionName();
        } else if (tabPosition == 1 && this.subCompany != null) {
            currentTabText = this.subCompany.getRegionName();
        } else if (tabPosition == 2 && this.site != null) {
            currentTabText = this.site.getRegionName();
        } else if (tabPosition == 3 && this.section != null) {
            currentTabText = this.section.getRegionName();
        } else if (tabPosition == 4 && this.unit != null) {
            currentTabText = this.unit.getRegionName();
        } else {
            currentTabText = "请选择";
        }
        setTabData(tabPosition, currentTabText, adapter.getData());
        // Dropping tabs past the selected one first makes the new placeholder land directly after
        // it.
        removeTabsAfterSelected();

        // Selecting the new tab fires the tab listener, which clears pending loads and sets the
        // prompt. The new tab's tag is still null, so the listener leaves the list alone.
        addPlaceholderTab();

        adapter.setNewData(buildItems(response.getData()));

        // The position is read again because addPlaceholderTab has just selected the new last tab,
        // which must get the loaded list as its tag.
        setTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
    }

    @Override
    public void getAreaListError() {
        // On failure only the loading tip is hidden. Tabs, list and the stored fields stay as they
        // were, so the clicked level remains chosen with no tab after it.
        tipLayout.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    public int initLayoutId() {
        return LayoutIds.track_pop_selectplace;
    }

    @Override
    public void initPresenter() {
        presenter = new PopPresenter(this);
    }

    /**
     * Binds the views and routes save, close and clear-all clicks to onClick.
     */
    @Override
    public void initViewOnInit(View contentView) {
        super.initViewOnInit(contentView);
        tipText = contentView.findViewById(ViewIds3.selectTip);
        tabLayout = contentView.findViewById(ViewIds3.tablayout);
        clearAllText = contentView.findViewById(ViewIds3.tv_all);
        recyclerView = contentView.findViewById(ViewIds3.rec_item);
        tipLayout = contentView.findViewById(ViewIds3.lay_dialogTip);
        saveButton = contentView.findViewById(ViewIds3.btn_save);
        closeView = contentView.findViewById(ViewIds3.close);


        saveButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        clearAllText.setOnClickListener(this);
    }

    /**
     * Save reports the five fields as they stand, with nulls for levels not chosen. Clear-all
     * reports all nulls. Each of the three handled ids closes the popup.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == ViewIds3.btn_save) {
            listener.selectComplate(region, subCompany, site, section, unit);
            dismiss();
        } else if (id == ViewIds3.close) {
            dismiss();
        } else if (id == ViewIds3.tv_all) {
            listener.selectComplate(null, null, null, null, null);
            dismiss();
        }
    }

    /**
     * Selects the last tab at once and again after 300 ms; both times it is whichever tab is last
     * at that moment.
     */
    public final void addPlaceholderTab() {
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


    public final void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonItemSelectLeftAdapter<>();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Single choice: every item is unmarked before the clicked one is marked.
                for (KeyData data : adapter.getData()) {
                    data.setSelect(false);
                }
                KeyData item = adapter.getData().get(position);
                item.setSelect(true);
                adapter.notifyDataSetChanged();
                // The clicked area's level string picks the branch. Levels "1" to "4" each store
                // the area, null the deeper fields and drop pending loads.
                if (item.getData() != null && "1".equals(((AreaLevel) item.getData()).getLevel())) {
                    region = (AreaLevel) item.getData();
                    subCompany = null;
                    site = null;
                    section = null;
                    unit = null;
                    presenter.disposables.clear();
                    // Without buttons each choice is reported at once, so the listener sees every
                    // intermediate level.
                    if (!showButtons) {
                        listener.selectComplate(region, null, null, null, null);
                    }
                    // Example: with levelCount 1 a region is the last level. With buttons it is
                    // reported here and the popup closes. Without buttons it was already reported
                    // and the popup stays open.
                    if (levelCount > 1) {
                        tipLayout.setVisibility(View.VISIBLE);
                        // The tip stays visible until getAreaListSuccess or getAreaListError hides
                        // it.
                        presenter.loadAreaList("2", ((AreaLevel) item.getData()).getRegionNum());
                    } else {
                        if (showButtons) {
                            listener.selectComplate(region, null, null, null, null);
                            dismiss();
                        }
                    }
                } else if (item.getData() != null && "2".equals(((AreaLevel) item.getData()).getLevel())) {
                    subCompany = (AreaLevel) item.getData();
                    site = null;
                    section = null;
                    unit = null;
                    presenter.disposables.clear();
                    if (!showButtons) {
                        listener.selectComplate(region, subCompany, null, null, null);
                    }
                    if (levelCount > 2) {
                        tipLayout.setVisibility(View.VISIBLE);
                        presenter.loadAreaList("3", ((AreaLevel) item.getData()).getRegionNum());
                    } else {
                        if (showButtons) {
                            listener.selectComplate(region, subCompany, null, null, null);
                            dismiss();
                        }
                    }
                } else if (item.getData() != null && "3".equals(((AreaLevel) item.getData()).getLevel())) {
                    site = (AreaLevel) item.getData();
                    section = null;
                    unit = null;
                    presenter.disposables.clear();
                    if (!showButtons) {
                        listener.selectComplate(region, subCompany, site, null, null);
                    }
                    if (levelCount > 3) {
                        tipLayout.setVisibility(View.VISIBLE);
                        presenter.loadAreaList("4", ((AreaLevel) item.getData()).getRegionNum());
                    } else {
                        if (showButtons) {
                            listener.selectComplate(region, subCompany, site, null, null);
                            dismiss();
                        }
                    }
                } else if (item.getData() != null && "4".equals(((AreaLevel) item.getData()).getLevel())) {
                    section = (AreaLevel) item.getData();
                    unit = null;
                    presenter.disposables.clear();
                    if (!showButtons) {
                        listener.selectComplate(region, subCompany, site, section, null);
                    }
                    if (levelCount > 4) {
                        tipLayout.setVisibility(View.VISIBLE);
                        presenter.loadAreaList("5", ((AreaLevel) item.getData()).getRegionNum());
                    } else {
                        if (showButtons) {
                            listener.selectComplate(region, subCompany, site, section, null);
                            dismiss();
                        }
                    }
                } else {
                    // Any other level, including an item whose data is null, is treated as the
                    // final unit. It is reported and the popup closes whatever showButtons is.
                    unit = (AreaLevel) item.getData();
                    listener.selectComplate(region, subCompany, site, section, unit);
                    dismiss();
                }
            }
        });
        // Fills the first tab with the sorted top-level areas and stores them as its tag, so
        // returning to tab 0 restores them.
        adapter.setNewData(buildItems(areaList));
        addPlaceholderTab();
        setTabData(tabLayout.getSelectedTabPosition(), "请选择", adapter.getData());
    }

    /**
     * Sorts by each name's pinyin spelling, joined with an empty separator, so Chinese names order
     * by their romanized form. Each area is then wrapped as a KeyData labelled by its name, and
     * one equal to an entry already added is skipped. The check is a linear scan per item. Sorting
     * mutates the passed list.
     */
    public final List<KeyData<AreaLevel>> buildItems(List<AreaLevel> list) {
        Collections.sort(list, new Comparator<AreaLevel>() {
            @Override
            public int compare(AreaLevel o1, AreaLevel o2) {
                String p1 = Pinyin.toPinyin(o1.getRegionName(), "");
                String p2 = Pinyin.toPinyin(o2.getRegionName(), "");
                return p1.compareTo(p2);
            }
        });
        List<KeyData<AreaLevel>> result = new ArrayList<>();
        for (AreaLevel item : list) {
            KeyData<AreaLevel> keyData = new KeyData<>(item.getRegionName(), item);
            if (!result.contains(keyData)) {
                result.add(keyData);
            }
        }
        return result;
    }

    /**
     * Removes from the end until the selected tab is last: with tabs 0 to 4 and tab 1 selected, it
     * removes 4, 3 and 2. With nothing selected the position is -1 and every tab is removed.
     */
    public final void removeTabsAfterSelected() {
        int selectedIndex = tabLayout.getSelectedTabPosition();
        while (tabLayout.getTabCount() > selectedIndex + 1) {
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
        }
    }

    public final void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A load still pending for a deeper level no longer applies once a tab is chosen.
                presenter.disposables.clear();
                tipLayout.setVisibility(View.GONE);
                removeTabsAfterSelected();
                // A tab's tag is the list it was filled with. The list is swapped only when a
                // non-empty tag of areas exists, which a fresh placeholder tab lacks.
                List<KeyData<AreaLevel>> list = (List<KeyData<AreaLevel>>) tab.getTag();
                if (list != null && list.size() > 0) {
                    if (list.get(0).getData() instanceof AreaLevel) {
                        adapter.setNewData((List<KeyData<AreaLevel>>) tab.getTag());
                    }
                }
                // Each position sets the prompt for its level and nulls the fields deeper than
                // that level, keeping the field for the tab's own level.
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        tipText.setText("请选择区域");
                        subCompany = null;
                        site = null;
                        section = null;
                        unit = null;
                        break;
                    case 1:
                        tipText.setText("请选择子公司");
                        site = null;
                        section = null;
                        unit = null;
                        break;
                    case 2:
                        tipText.setText("请选择场区");
                        section = null;
                        unit = null;
                        break;
                    case 3:
                        tipText.setText("请选择工段");
                        unit = null;
                        break;
                    case 4:
                        tipText.setText("请选择单元");
                        break;
                    case 5:
                        tipText.setText("请选择栏位");
                        break;
                    default:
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
     * Indexes outside the current tab range are ignored.
     */
    @SuppressWarnings(value = "unchecked")
    public final void setTabText(String text, int tabIndex) {
        if (tabIndex >= 0 && tabIndex < tabLayout.getTabCount()) {
            TabLayout.Tab currentTab = tabLayout.getTabAt(tabIndex);
            currentTab.setText(text);
        }
    }

    /**
     * Renames the tab and stores its list as the tag the tab listener reads back. A negative
     * index, as when no tab is selected, does nothing.
     */
    public final void setTabData(int tabIndex, String text, List<KeyData<AreaLevel>> items) {
        if (tabIndex >= 0) {
            setTabText(text, tabIndex);
            tabLayout.getTabAt(tabIndex).setTag(items);
        }
    }


    /**
     * Receives the chosen area for each level, with null for levels not chosen.
     */
    public interface SelectDataListener {
        void selectComplate(AreaLevel region, AreaLevel subCompany, AreaLevel site, AreaLevel section, AreaLevel unit);
    }

    public void setSelectListener(SelectDataListener listener) {
        this.listener = listener;
    }
}
