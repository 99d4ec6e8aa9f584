/*
 * Backs the picker's ViewPager with a list of page fragments and a parallel list of tab titles,
 * exposed together through pagePair. New titles are inserted just before the trailing placeholder,
 * which stays last until updateCurrentTitle replaces it. getPageTitle indexes titles by page, so
 * the dialog keeps the two lists the same length.
 */
package com.solmetix.watermark.dialog.affairs;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.blankj.utilcode.util.CollectionUtils;


public class FactoryTitlesPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();// 工厂列表界面
    public List<String> titles = new ArrayList<>();
    /**
     * The pair holds the same list objects, so the dialog's edits through getPagePair change the
     * adapter's pages and titles directly.
     */
    public Pair<List<Fragment>, List<String>> pagePair = new Pair<>(fragments, titles);


    public FactoryTitlesPagerAdapter(FragmentManager fm) {
        super(fm);
        // Starts with the placeholder title; updateCurrentTitle replaces only entries equal to
        // this exact literal.
        titles.add("请选择");
    }

    public void addPage(Fragment fragment, String title) {
        if (fragment != null) {
            fragments.add(fragment);
            if (!TextUtils.isEmpty(title)) {
                // Inserting at size minus one keeps the placeholder last, e.g. the placeholder
                // alone becomes A followed by the placeholder; a page with no title adds no tab
                // text.
                titles.add(titles.size() - 1, title);
            }
            notifyDataSetChanged();
        }
    }

    public void updateCurrentTitle(String title) {
        // Replaces every entry equal to the placeholder, then refreshes so the tab shows the
        // chosen title.
        Collections.replaceAll(titles, "请选择", title);
        notifyDataSetChanged();
    }


    /**
     * Both lists are cleared first; a null or empty side of the pair leaves that list empty.
     */
    public void setPages(Pair<List<Fragment>, List<String>> restoredPages) {
        fragments.clear();
        if (CollectionUtils.isNotEmpty(restoredPages.first)) {
            fragments.addAll(restoredPages.first);
        }
        titles.clear();
        if (CollectionUtils.isNotEmpty(restoredPages.second)) {
            titles.addAll(restoredPages.second);
        }
        notifyDataSetChanged();
    }

    public Pair<List<Fragment>, List<String>> getPagePair() {
        return pagePair;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isNotEmpty(fragments) ? fragments.size() : 0;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page rebuild on each notifyDataSetChanged, so removed pages
        // actually disappear.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
