/*
 * Binds and clears the two views of the icon grid fragment: ButterKnife.inject reaches inject,
 * which finds each required view and casts it into its field, and reset sets both back to null.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.welmelio.donate.belleui.R;

public class FragmentIcons$$ViewInjector implements Injector {
  /**
   * The first Object is cast to the fragment and receives the views, while the second is the root
   * the finder searches.
   */
  @Override public void inject(Finder finder, Object source, Object target) {
    inject(finder, (FragmentIcons) source, target);
  }

  @Override public void reset(Object target) {
    reset((FragmentIcons) target);
  }

  public void inject(Finder finder, FragmentIcons target, Object source) {
    View temp;
    temp = finder.findRequiredView(source, R.id.icons_grid, "field 'iconsgrid'");
    target.iconsgrid = finder.castView(temp, R.id.icons_grid, "field 'iconsgrid'");
    temp = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(temp, R.id.empty, "field 'empty'");
  }

  public void reset(FragmentIcons target) {
    target.iconsgrid = null;
    target.empty = null;
  }
}
