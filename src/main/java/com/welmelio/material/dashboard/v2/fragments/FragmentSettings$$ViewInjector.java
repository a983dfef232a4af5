/*
 * Binds and clears the nine settings views: inject finds each required view by id inside the root
 * and casts it into its field, so a layout missing any of these ids fails at bind time, and reset
 * sets every field back to null.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.welmelio.donate.belleui.R;

public class FragmentSettings$$ViewInjector implements Injector {
  /**
   * The first Object is cast to the fragment receiving the views; the second is the root searched.
   */
  @Override public void inject(Finder finder, Object source, Object target) {
    inject(finder, (FragmentSettings) source, target);
  }

  @Override public void reset(Object target) {
    reset((FragmentSettings) target);
  }

  public void inject(Finder finder, FragmentSettings target, Object source) {
    View temp;
    temp = finder.findRequiredView(source, R.id.sett_hideshow, "field 'hideshow'");
    target.hideshow = finder.castView(temp, R.id.sett_hideshow, "field 'hideshow'");
    temp = finder.findRequiredView(source, R.id.cachesize, "field 'cachesize'");
    target.cachesize = finder.castView(temp, R.id.cachesize, "field 'cachesize'");
    temp = finder.findRequiredView(source, R.id.wall_location, "field 'walllocation'");
    target.walllocation = finder.castView(temp, R.id.wall_location, "field 'walllocation'");
    // The id spelled cleaccache feeds the clearcache field; the fragment's onClick switch matches
    // the same id.
    temp = finder.findRequiredView(source, R.id.cleaccache, "field 'clearcache'");
    target.clearcache = finder.castView(temp, R.id.cleaccache, "field 'clearcache'");
    temp = finder.findRequiredView(source, R.id.cleardata, "field 'cleardata'");
    target.cleardata = finder.castView(temp, R.id.cleardata, "field 'cleardata'");
    temp = finder.findRequiredView(source, R.id.theme_dark, "field 'darktheme'");
    target.darktheme = finder.castView(temp, R.id.theme_dark, "field 'darktheme'");
    temp = finder.findRequiredView(source, R.id.theme_navbar, "field 'navbar'");
    target.navbar = finder.castView(temp, R.id.theme_navbar, "field 'navbar'");
    // The two checkboxes are bound apart from their rows: the rows take the clicks, while the
    // boxes only show state.
    temp = finder.findRequiredView(source, R.id.check_theme_navbar, "field 'check_navbar'");
    target.check_navbar = finder.castView(temp, R.id.check_theme_navbar, "field 'check_navbar'");
    temp = finder.findRequiredView(source, R.id.check_theme_dark, "field 'check_darktheme'");
    target.check_darktheme = finder.castView(temp, R.id.check_theme_dark, "field 'check_darktheme'");
  }

  /**
   * Nulling the fields drops the references to the old views.
   */
  public void reset(FragmentSettings target) {
    target.hideshow = null;
    target.cachesize = null;
    target.walllocation = null;
    target.clearcache = null;
    target.cleardata = null;
    target.darktheme = null;
    target.navbar = null;
    target.check_navbar = null;
    target.check_darktheme = null;
  }
}
