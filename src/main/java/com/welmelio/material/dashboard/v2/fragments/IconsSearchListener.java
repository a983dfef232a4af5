/*
 * Saves each new search text on the icons fragment and filters its icons at once with it, while
 * submitting only clears focus from the static search view shared by that fragment.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.support.v7.widget.SearchView;

class IconsSearchListener implements SearchView.OnQueryTextListener {
    final FragmentIcons icons;

    IconsSearchListener(FragmentIcons icons) {
        this.icons = icons;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        icons.query = newText;
        icons.filterIcons(icons.query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        FragmentIcons.searchView.clearFocus();
        return true;
    }
}
