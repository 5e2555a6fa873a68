/*
 * Pager adapter that serves a list of fragments and optional titles to a ViewPager by position.
 * The three-argument constructor also runs setFragments, which empties the given manager before
 * installing the list and notifying the pager. The two-argument constructor only stores the list.
 */
package com.dc.study.ui.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要作用：ViewPager中Fragment的切换适配器
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }


    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        setFragments(fm, fragmentList);

    }


    @Override
    public Fragment getItem(int position) {
        // With an empty list getCount is 0, so paging does not normally reach the null branch.
        return fragmentList != null && fragmentList.size() > 0 ? fragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same position as fragments, so a non-empty title list must
        // be at least as long as the fragment list. A null or empty list gives every page an empty
        // title.
        return mTitles != null && mTitles.size() > 0 ? mTitles.get(position) : "";
    }

    private void setFragments(FragmentManager fm, List<Fragment> fragments) {
        // This reads the field, which the constructor has just set to the same list, so the
        // cleanup runs only when the passed list is non-null.
        if (this.fragmentList != null) {
            // Removes the fragments the manager holds synchronously, allowing state loss. This makes
            // the pager create the given ones instead of reattaching copies that the manager still
            // holds.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                ft.remove(f);
            }
            ft.commitNowAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }
}
