/*
 * Hosts icon pages in a ViewPager with a sliding tab strip: onCreateView binds the views, gives
 * the pager an adapter built on the child fragment manager, ties the tabs to it and installs a
 * page change listener.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.welmelio.donate.belleui.R;

public class FragmentIconsViewPager extends Fragment {

    @InjectView(R.id.pager) ViewPager pager;
    @InjectView(R.id.tabs) PagerSlidingTabStrip tabs;

    /**
     * The adapter must be set before tabs.setViewPager, which reads it to build the tabs, and the
     * page listener goes on the strip because the strip puts its own listener on the pager and
     * forwards events.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate the layout
        View v = inflater.inflate(R.layout.fragment_icons_viewpager, container, false);

        //allow injecting (butterknife)
        ButterKnife.inject(this, v);

        //set the pager adapter
        pager.setAdapter(new IconsPagerAdapter(this,getChildFragmentManager()));

        // Bind the tabs to the ViewPager
        tabs.setViewPager(pager);

        //listen for page changes
        tabs.setOnPageChangeListener(new IconsPageChangeListener(this));

        //return the stuff we inflated
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
