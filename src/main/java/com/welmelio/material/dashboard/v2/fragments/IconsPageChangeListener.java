/*
 * Hides the soft keyboard of the pager's activity whenever a page scrolls, so it does not stay up
 * while the user swipes between icon sections; page selection and scroll-state changes are
 * ignored.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.support.v4.view.ViewPager;

import com.welmelio.material.dashboard.v2.helpers.ActivityUtils;

class IconsPageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentIconsViewPager pager;

    IconsPageChangeListener(FragmentIconsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame, so the hide call repeats many times during one swipe.
        ActivityUtils.hideSoftKeyboard(pager.getActivity());
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
