/*
 * Binds and clears the pager and its tab strip for the icons pager fragment; inject looks up each
 * required view and casts it into its field, and reset sets both back to null.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.welmelio.donate.belleui.R;

public class FragmentIconsViewPager$$ViewInjector implements Injector {
  /**
   * The first Object is the fragment receiving the views; the second is the root searched.
   */
  @Override public void inject(Finder finder, Object source, Object target) {
    inject(finder, (FragmentIconsViewPager) source, target);
  }

  @Override public void reset(Object target) {
    reset((FragmentIconsViewPager) target);
  }

  public void inject(Finder finder, FragmentIconsViewPager target, Object source) {
    View temp;
    temp = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(temp, R.id.pager, "field 'pager'");
    temp = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(temp, R.id.tabs, "field 'tabs'");
  }

  public void reset(FragmentIconsViewPager target) {
    target.pager = null;
    target.tabs = null;
  }
}
