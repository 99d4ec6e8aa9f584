/*
 * Serves fragments and page titles from two caller-filled public lists to a ViewPager through
 * FragmentStatePagerAdapter. The page count comes from titles while each page comes from
 * fragments, so both lists must stay the same length and order. destroyEnabled decides whether
 * pages leaving the pager are torn down.
 */
package com.solmetix.eartag.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmenStateAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;
    public boolean destroyEnabled;

    protected FragmenStateAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // When false, the base adapter's state saving and fragment removal are skipped, so the
        // page's fragment stays attached.
        if (destroyEnabled) { //是否进行fragment销毁
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
