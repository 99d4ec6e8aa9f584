/*
 * Pager adapter built from a fragment list and a parallel list of tab titles: getItem and
 * getPageTitle index the two lists with the same position, and the page count is taken from the
 * titles list.
 */
package com.solmetix.common.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmenAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public List<String> titles;

        public FragmenAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
