/*
 * Serves a list of fragments to a pager, one per position, with tab titles from a parallel array.
 * A null title array yields empty titles. setPageTitle replaces one entry and calls
 * notifyDataSetChanged so the pager refreshes.
 */
package com.welvovel.base.view.wiget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonTabAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    public CharSequence[] titles;

    /**
     * fragments is left unset here, so it must be assigned before getCount reads its size.
     */
    public CommonTabAdapter(@NonNull FragmentManager fm) {
        super(fm);

    }

    public CommonTabAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments,
                            CharSequence[] titles) {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }
        return titles[position];
    }

    /**
     * Writes into the existing titles array, so it needs a non-null array with an entry at
     * position.
     */
    public void setPageTitle(int position, String title) {
        titles[position] = title;
        notifyDataSetChanged();
    }
}
