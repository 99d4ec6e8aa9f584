/*
 * Pages through a list of fragments, with titles taken from a parallel list; both are set on
 * public fields.
 */
package com.solmetix.eartag.ui.eartaginput.dialog;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;

public class AreaTitlesPagerAdapter extends FragmentStatePagerAdapter
{
    public List<Fragment> fragments;
    public List<String> titles;

    protected AreaTitlesPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override public int getCount()
    {
        // Null or empty fragments mean zero pages.
        return CollectionUtils.isNotEmpty(fragments) ? fragments.size() : 0;
    }

    @Override public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override public int getItemPosition(@NonNull Object object)
    {
        // Always reports POSITION_NONE, so every notifyDataSetChanged drops and rebuilds each
        // page's fragment.
        return POSITION_NONE;
    }

    @Nullable @Override public CharSequence getPageTitle(int position)
    {
        // titles needs an entry for every fragment index.
        return titles.get(position);
    }

    /**
     * An empty override without super, so saved page fragment state is not restored.
     */
    @Override public void restoreState(Parcelable state, ClassLoader loader)
    {
    }
}
