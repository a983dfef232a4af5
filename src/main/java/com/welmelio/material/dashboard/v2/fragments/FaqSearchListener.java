/*
 * Filters the FAQ list on every change of the search text and shows the empty view only when the
 * filtered list has no items. Submitting does no extra filtering; it only takes focus away from
 * the static search view shared by the FAQ fragment.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;

import com.welmelio.material.dashboard.v2.helpers.LogTags;

class FaqSearchListener implements SearchView.OnQueryTextListener {
    final FragmentFAQs faqs;

    FaqSearchListener(FragmentFAQs faqs) {
        this.faqs = faqs;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            // The filter has to run before the count check, because the empty view must match the
            // filtered count and not the previous one.
            faqs.adapter.filter(newText);
            if (faqs.adapter.getItemCount() == 0)
                faqs.empty.setVisibility(View.VISIBLE);
            else
                faqs.empty.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            // If the adapter or empty view is null, the exception is only logged and the change
            // still counts as handled.
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        FragmentFAQs.searchView.clearFocus();
        return true;
    }
}
