/*
 * Screen listing the FAQ pairs from two string-array resources, with a search box in the toolbar.
 * onCreateView builds the adapter and asks for an options menu. onCreateOptionsMenu then inflates
 * the search item, styles its text field and attaches a FaqSearchListener that is given this
 * fragment.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.adapters.FAQsAdapter;
import com.welmelio.material.dashboard.v2.utils.SearchViewStyler;

public class FragmentFAQs extends Fragment {

    FAQsAdapter adapter;
    TextView empty;
    /**
     * Static, so it holds the most recently created search box and can be reached from outside any
     * one fragment instance.
     */
    public static SearchView searchView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faqs, container, false);
        empty = (TextView) v.findViewById(R.id.empty);

        //the questions and their answers
        adapter = new FAQsAdapter(getResources().getStringArray(R.array.faq_questions),
                getResources().getStringArray(R.array.faq_answers));
        ((RecyclerView) v.findViewById(R.id.faqs_list)).setAdapter(adapter);

        // Without this call, onCreateOptionsMenu is never invoked and no search box appears.
        this.setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        // Always shown as an icon in the toolbar, never moved to the overflow menu.
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Stops the keyboard from opening a full-screen edit field, for example in landscape.
        searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Colors come from resources and need the attached activity, so this must run while the
        // fragment is attached.
        SearchViewStyler.style(searchView,
                ContextCompat.getColor(getActivity(), R.color.searchColorText),
                ContextCompat.getColor(getActivity(), R.color.searchColorTextHints));
        searchView.setOnQueryTextListener(new FaqSearchListener(this));

        super.onCreateOptionsMenu(menu, inflater);
    }
}
