/*
 * Supplies one icons fragment per section for the icons view pager. The number of pages equals the
 * length of the icons_section string array, and each tab title joins the section name with the
 * icon count that IconLoader reports for that position.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.helpers.IconLoader;

class IconsPagerAdapter extends FragmentStatePagerAdapter {
    final String[] sectionTitles;
    final FragmentIconsViewPager pager;

    public IconsPagerAdapter(FragmentIconsViewPager pager, FragmentManager fm) {
        super(fm);
        this.pager = pager;
        // Read once here, so both getCount and getPageTitle depend on this array's length.
        this.sectionTitles = pager.getResources().getStringArray(R.array.icons_section);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If the second title were "Apps" and IconLoader reported 40 for position 1, the tab reads
        // "Apps (40)"; the modulo keeps the array index in range.
        return sectionTitles[position % sectionTitles.length] + " (" + IconLoader.getIconCount(position) + ")";
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 5 get the fragment with the same index; any other position keeps the
        // section 0 fragment created here.
        FragmentIcons fragmentIcons = FragmentIcons.newInstance(0);
        switch (position) {
            case 0:
                fragmentIcons = FragmentIcons.newInstance(0);
                break;
            case 1:
                fragmentIcons = FragmentIcons.newInstance(1);
                break;
            case 2:
                fragmentIcons = FragmentIcons.newInstance(2);
                break;
            case 3:
                fragmentIcons = FragmentIcons.newInstance(3);
                break;
            case 4:
                fragmentIcons = FragmentIcons.newInstance(4);
                break;
            case 5:
                fragmentIcons = FragmentIcons.newInstance(5);
                break;
        }

        return fragmentIcons;
    }

    @Override
    public int getCount() {
        return sectionTitles.length;
    }

}
