/*
 * Pages a fixed list of fragments for a ViewPager.
 */
package com.belnofen.common.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagerFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    /**
     * Stores the caller's list itself; positions index straight into it.
     */
    private final ArrayList<T> fragments;

    public PagerFragmentAdapter(FragmentManager fm, ArrayList<T> fragments) {
        // Only the visible page reaches RESUMED, and off-screen pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
