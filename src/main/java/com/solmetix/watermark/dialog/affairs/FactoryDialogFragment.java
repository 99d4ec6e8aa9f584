/*
 * Runs a bottom-sheet picker that walks down a tree of AffairsMyArea, with one ViewPager page per
 * level and tabs showing the chosen titles. initData builds the first page from areas. Each tap
 * arrives in clickItemCallBack, which trims the pages beyond the current one and records the pick.
 * If the picked item has children, it appends a page for them; if it is a leaf, it reports the
 * pages and up to three picks to callBack and closes. setAreas, setCallBack and, optionally,
 * restoredPages must be set before the fragment initialises.
 */
package com.solmetix.watermark.dialog.affairs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.dialog.BaseDialogFragment;
import com.solmetix.common.base.dialog.NormalBottomSheetDialog;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;

import java.util.List;

import unnamed.StyleIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.DimensionUtils;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.CollectionUtils;

public class FactoryDialogFragment extends BaseDialogFragment implements FactoryFragment.CallBack, FactoryContract.View {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FactoryTitlesPagerAdapter pagerAdapter;
    public NormalBottomSheetDialog bottomSheetDialog;
    public CallBack callBack;
    public String pleaseSelectText;
    public FactoryPresenter presenter;

    public List<AffairsMyArea> areas;

    /**
     * The picked item at each level; the deeper picks are cleared whenever a shallower level is
     * picked again, so a leaf at level one reports null for two and three.
     */
    public AffairsMyArea firstSelected, secondSelected, thirdSelected;
    /**
     * Pages in the shape passed to selectResult; when this is set before initData, they replace
     * the freshly built first page.
     */
    public Pair<List<Fragment>, List<String>> restoredPages;

    // 按当前所在页（一、二、三级）处理选中项
    @Override
    public void clickItemCallBack(AffairsMyArea one, AffairsMyArea two, AffairsMyArea three) {

        // Work starts from a fresh fragment each time, although it is only added as a page when
        // the picked area has children.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            FactoryFragment fragment = new FactoryFragment();
            fragment.setCallBack(this);
            thirdSelected = null;
            secondSelected = null;

            // Going back to page 0 with three pages open drops pages 2 and 1 and resets the titles
            // to a single placeholder, e.g. titles A, B, C become just pleaseSelectText.
            if (pagerAdapter.getPagePair().first.size() == 3) {
                pagerAdapter.getPagePair().first.remove(2);
                pagerAdapter.getPagePair().first.remove(1);
                pagerAdapter.getPagePair().second.clear();
                pagerAdapter.getPagePair().second.add(pleaseSelectText);
            }
            // With two pages, e.g. titles A followed by the placeholder, this drops page 1 and
            // title 0 and leaves one page with the placeholder. The block above leaves a single
            // page, so the two blocks never both run.
            if (pagerAdapter.getPagePair().first.size() == 2) {
                pagerAdapter.getPagePair().first.remove(1);
                pagerAdapter.getPagePair().second.remove(0);
            }

            firstSelected = one;
            // A leaf ends the walk: the placeholder tab takes the picked title, the result is
            // reported and the dialog closes.
            if (one.getChildren() == null || one.getChildren().size() == 0) {
                pagerAdapter.updateCurrentTitle(one.getTitle());
                if (this.callBack != null) {
                    this.callBack.selectResult(pagerAdapter.getPagePair(), firstSelected, secondSelected, thirdSelected);
                }
                dismissDialog();
            } else {
                // Otherwise the children fill a new page whose title goes before the placeholder,
                // e.g. the placeholder alone becomes A followed by the placeholder, and the last
                // tab is selected to show it.
                fragment.setSecondLevelAreas(one.getChildren());
                pagerAdapter.addPage(fragment, one.getTitle());
                tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
            }

        } else if (viewPager != null && viewPager.getCurrentItem() == 1) {
            FactoryFragment fragment = new FactoryFragment();
            fragment.setCallBack(this);
            thirdSelected = null;

            // From page 1 with three pages, page 2 is dropped and the titles keep only the first
            // pick plus a placeholder, e.g. A, B, C become A followed by pleaseSelectText.
            if (pagerAdapter.getPagePair().first.size() == 3) {
                pagerAdapter.getPagePair().first.remove(2);
                pagerAdapter.getPagePair().second.remove(2);
                pagerAdapter.getPagePair().second.remove(1);
                pagerAdapter.getPagePair().second.add(pleaseSelectText);
            }

            secondSelected = two;
            if (two.getChildren() == null || two.getChildren().size() == 0) {
                pagerAdapter.updateCurrentTitle(two.getTitle());
                if (this.callBack != null) {
                    this.callBack.selectResult(pagerAdapter.getPagePair(), firstSelected, secondSelected, thirdSelected);
                }
                dismissDialog();
            } else {
                fragment.setThirdLevelAreas(two.getChildren());
                pagerAdapter.addPage(fragment, two.getTitle());
                // Moves to the newly added last page, the same effect as selecting the last tab on
                // page 0.
                viewPager.setCurrentItem(tabLayout.getTabCount() - 1);
            }
        } else if (viewPager != null && viewPager.getCurrentItem() == 2) {
            // Page 2 holds the deepest level, so a tap here always finishes and never adds a page.
            thirdSelected = three;
            pagerAdapter.updateCurrentTitle(three.getTitle());
            if (this.callBack != null) {
                this.callBack.selectResult(pagerAdapter.getPagePair(), firstSelected, secondSelected, thirdSelected);
            }
            dismissDialog();
        }
    }


    public interface CallBack {
        void selectResult(Pair<List<Fragment>, List<String>> selectResultModel, AffairsMyArea one, AffairsMyArea two, AffairsMyArea three);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_dialog_factory_selector;
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pleaseSelectText = DimensionUtils.getString(StringIds.watermark_please_select_factory);
        // The adapter must exist before the first page is added, and the ViewPager is bound to it
        // before any restored pages replace its content.
        pagerAdapter = new FactoryTitlesPagerAdapter(getChildFragmentManager());
        presenter.setAreas(areas);
        addFirstLevelPage(areas);
        setupViewPager();
        if (restoredPages != null) {
            pagerAdapter.setPages(restoredPages);
            // Restored fragments still point their callback at the dialog that created them, so
            // each is rewired to this one.
            for (int i = 0; i < this.restoredPages.first.size(); i++) {
                ((FactoryFragment) this.restoredPages.first.get(i)).setCallBack(this);
            }
        }
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void preInit() {
        // createPresenter returns this field and initData calls setAreas on it, so both depend on
        // preInit having run first.
        presenter = new FactoryPresenter(this);
    }

    @Override
    public void initView(View contentView) {
        tabLayout = contentView.findViewById(ResourceIds7.tab_layout_titles);
        viewPager = contentView.findViewById(ResourceIds7.view_pager);
        View ivClose = contentView.findViewById(ResourceIds7.iv_cancel);
        ivClose.setOnClickListener(this::onCancelClick);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Keeps the bottom sheet in bottomSheetDialog and also returns it as this fragment's
        // dialog.
        return this.bottomSheetDialog = new NormalBottomSheetDialog(getContext(), StyleIds.BaseBottomSheetDialogStyle);
    }

    public void onCancelClick(View view) {
        if (view.getId() == ResourceIds7.iv_cancel) {
            dismissDialog();
        }
    }

    /**
     * dismissAllowingStateLoss closes the dialog even after the host's state has been saved; with
     * no dialog, nothing happens.
     */
    public final void dismissDialog() {
        if (getDialog() != null) {
            dismissAllowingStateLoss();
        }
    }

    public final void addFirstLevelPage(List<AffairsMyArea> firstLevel) {
        // Null or empty areas leave the pager with no pages at all.
        if (CollectionUtils.isEmpty(firstLevel)) {
            return;
        }
        FactoryFragment factoryFragment = new FactoryFragment();
        factoryFragment.setFirstLevelAreas(firstLevel);
        // The first page is added without a title, so the only title stays the adapter's
        // placeholder.
        pagerAdapter.addPage(factoryFragment, null);
        factoryFragment.setCallBack(this);
    }

    public final void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setAreas(List<AffairsMyArea> areas) {
        this.areas = areas;
    }
}
