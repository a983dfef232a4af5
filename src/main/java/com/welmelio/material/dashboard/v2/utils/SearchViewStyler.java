/*
 * Recolors a support SearchView's query text and hint by looking up its inner text field through
 * the library's search_src_text id.
 */
package com.welmelio.material.dashboard.v2.utils;

import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;

public class SearchViewStyler {
    public static void style(SearchView searchView, int textColor, int hintColor) {
        TextView text = (TextView) searchView.findViewById(R.id.search_src_text);
        text.setTextColor(textColor);
        text.setHintTextColor(hintColor);
    }
}
