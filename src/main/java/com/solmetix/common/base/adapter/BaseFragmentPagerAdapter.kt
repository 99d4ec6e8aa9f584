/*
 * Supplies fragments to a ViewPager from parallel lists, where the fragment list sets the page
 * count.
 */
package com.solmetix.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentPagerAdapter @JvmOverloads constructor(
    fragmentManager: FragmentManager,
    val mTitles: ArrayList<CharSequence> = arrayListOf(),
    val mFragments: ArrayList<Fragment> = arrayListOf(),
    val mIcons: ArrayList<Int> = arrayListOf()
) : FragmentPagerAdapter(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions past the end of mTitles fall back to the base class title.
        return if (mTitles.size > position) mTitles[position] else super.getPageTitle(position)
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    fun addPage(title: CharSequence, fragment: Fragment, icon: Int? = null) {
        mTitles.add(title)
        mFragments.add(fragment)
        // An icon is stored only when given, so mIcons lines up with the pages only if every page
        // has one.
        icon?.run {
            mIcons.add(this)
        }
    }
}
