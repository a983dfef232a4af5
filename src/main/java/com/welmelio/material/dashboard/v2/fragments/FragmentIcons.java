/*
 * Shows one set of drawable icons, picked by the "index" argument, in a RecyclerView grid with a
 * search action in the toolbar. newInstance stores the index, onCreateView inflates and binds the
 * views, and onActivityCreated loads the ids and builds the sorted list and adapter through
 * loadIcons. A search listener is handed this fragment, and filterIcons narrows the adapter and
 * shows the empty text when nothing matches. The search view is kept in a static field, so every
 * instance shares the one from the last inflated menu.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.adapters.IconAdapter;
import com.welmelio.material.dashboard.v2.helpers.IconLoader;
import com.welmelio.material.dashboard.v2.helpers.LogTags;
import com.welmelio.material.dashboard.v2.utils.SearchViewStyler;
import com.welmelio.material.dashboard.v2.items.IconItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentIcons extends Fragment {

    @InjectView(R.id.icons_grid) RecyclerView iconsgrid;
    @InjectView(R.id.empty) TextView empty;
    public static SearchView searchView;

    private List<IconItem> icons;
    private IconAdapter adapter;
    /**
     * Filled once in onActivityCreated and set to null by loadIcons after the items are built.
     */
    private int[] iconIds;
    /**
     * Set to empty in onActivityCreated; a non-empty value makes onCreateOptionsMenu reopen the
     * search view with it.
     */
    String query;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate the layout
        View v = inflater.inflate(R.layout.fragment_icons, container, false);

        //allow injecting (butterknife)
        ButterKnife.inject(this, v);

        //return the stuff we inflated
        return v;
    }

    /**
     * Build the fragment here, since onActivityCreated reads the "index" argument and getArguments
     * returns null for a bare constructor.
     */
    public static FragmentIcons newInstance(int index) {
        FragmentIcons f = new FragmentIcons();

        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        f.setArguments(bundle);

        return f;
    }

    /**
     * Runs after onCreateView, so iconsgrid is already bound; requesting the options menu here is
     * what makes onCreateOptionsMenu run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //we are to inflate the menu, do it :>
        this.setHasOptionsMenu(true);

        //initialize search query
        query = "";

        //load the icon ids
        iconIds = IconLoader.loadIconIds(getArguments().getInt("index"));

        //initialize the icons list
        icons = new ArrayList<>();

        //recycler view
        iconsgrid.setHasFixedSize(true);
        iconsgrid.setItemAnimator(new DefaultItemAnimator());

        //load the icons
        loadIcons();
    }

    private void loadIcons() {
        try {
            //create an item for each icon id
            for (int iconId : iconIds) {
                // Each id's resource entry name becomes the item's name, which the lookup after
                // sorting relies on.
                IconItem ii = new IconItem(getActivity().getResources().getResourceEntryName(iconId), iconId);
                icons.add(ii);
            }

            //sort the icons
            Collections.sort(icons, IconItem.comparator);

            //map the icons
            for (int i = 0; i < icons.size(); i++) {
                IconItem ii = icons.get(i);
                // After sorting, each item's icon is looked up again by its name, so the stored id
                // is whatever IconLoader maps that name to.
                int identifier = IconLoader.getIconId(ii.getName());
                ii.setIcon(identifier);
            }

            //free some memory
            iconIds = null;

            //initialize the adapter
            adapter = new IconAdapter(getActivity(), icons);

            //assign adapter
            iconsgrid.setAdapter(adapter);
        } catch (Exception e) {
            // Any failure, such as an id with no resource name, leaves the grid without an
            // adapter; the user gets a toast and the trace is logged.
            Toast.makeText(getActivity(), "There's a Problem When Loading Icon List", Toast.LENGTH_LONG).show();
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }
    }

    /**
     * Example: filtering for "cam" with no match shows the search_noicon string followed by "cam"
     * in quotes; any match hides the text. If loading failed, adapter is null and the exception is
     * only logged.
     */
    void filterIcons(String query) {
        try {
            adapter.filter(query);

            //update empty text
            if(adapter.getItemCount() == 0) {
                String str = getActivity().getResources().getString(R.string.search_noicon) + " \"" + query + "\"";
                empty.setText(str);
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        //inflate menu
        inflater.inflate(R.menu.menu_search, menu);

        //get search_menu
        MenuItem item = menu.findItem(R.id.menu_search);

        //show "search" icon
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        //is it visible?
        item.setVisible(true);

        //get the search view from menu item
        searchView = (SearchView) MenuItemCompat.getActionView(item);

        //disable the IME extract UI
        searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        //assign search query
        searchView.setQueryHint(getActivity().getResources().getString(R.string.search_icon));

        //style searchview
        SearchViewStyler.style(searchView,
                ContextCompat.getColor(getActivity(), R.color.searchColorText),
                ContextCompat.getColor(getActivity(), R.color.searchColorTextHints));

        //update text on change
        searchView.setOnQueryTextListener(new IconsSearchListener(FragmentIcons.this));
        // A non-empty stored query reopens the search view with that text without submitting it,
        // then clears focus.
        if (query.length() > 0) {
            searchView.setIconified(false);
            searchView.setQuery(query, false);
            searchView.clearFocus();
        }

        //call super
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //return value to check if the option has been handled
        boolean handled = false;

        //switch on item's id
        switch (item.getItemId()) {
            case R.id.menu_search:
                // Tapping the search item expands the search view; any other item is reported as
                // unhandled.
                searchView.setIconified(false);
                handled = true;
                break;
            default:
                break;
        }

        //return state
        return handled;
    }

    /**
     * Turns the options menu off so the search item is not offered once the fragment leaves its
     * activity.
     */
    @Override
    public void onDetach() {
        //remove options menu
        this.setHasOptionsMenu(false);

        //detach
        super.onDetach();
    }

}
