/*
 * Robolectric tests for the icons and FAQ sections opened from the home screen. They check one tab
 * per icon section with its count and alphabetically ordered grids. They also check that the
 * search views narrow both lists and show an empty message when nothing matches.
 */
package com.welmelio.material.dashboard.v2.fragments;

import static com.welmelio.donate.belleui.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconsAndFaqsTest {

    private Fragment openFromHome(int item) {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.findViewById(item).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private List<String> iconNames(FragmentIcons icons) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < icons.iconsgrid.getChildCount(); i++) {
            ImageView cell = (ImageView) icons.iconsgrid.getChildAt(i);
            // Maps each cell back to the resource entry name of its drawable, using the shadow's
            // record of the resource id the drawable came from, so cells can be compared as names.
            names.add(icons.getResources().getResourceEntryName(shadowOf(cell.getDrawable()).getCreatedFromResId()));
        }
        return names;
    }

    @Test
    public void iconsShowOneTabPerSectionAndASortedGridThatSearchNarrows() {
        FragmentIconsViewPager pager = (FragmentIconsViewPager) openFromHome(R.id.home_icons);
        ViewGroup tabs = (ViewGroup) pager.tabs.getChildAt(0);
        // The first child of the tab layout holds one view per tab. Two sections are expected,
        // each labelled with its icon count.
        assertEquals(2, tabs.getChildCount());
        // The text is upper-cased before comparing, so the check does not depend on how the tab
        // styles its text.
        assertEquals("TOOLS (3)", ((TextView) tabs.getChildAt(0)).getText().toString().toUpperCase());
        assertEquals("SOCIAL (3)", ((TextView) tabs.getChildAt(1)).getText().toString().toUpperCase());

        // Relies on getFragments listing the pages in order.
        FragmentIcons tools = (FragmentIcons) pager.getChildFragmentManager().getFragments().get(0);
        assertEquals(Arrays.asList("calculator", "camera", "clock"), iconNames(tools));
        pager.pager.setCurrentItem(1);
        idle();
        FragmentIcons social = (FragmentIcons) pager.getChildFragmentManager().getFragments().get(1);
        assertEquals(Arrays.asList("browser", "contacts", "phone"), iconNames(social));

        pager.pager.setCurrentItem(0);
        idle();
        // The upper-case query "CA" still keeps calculator and camera, so matching ignores case,
        // and clock is dropped.
        FragmentIcons.searchView.setQuery("CA", false);
        idle();
        assertEquals(Arrays.asList("calculator", "camera"), iconNames(tools));
        assertEquals(View.GONE, tools.empty.getVisibility());

        FragmentIcons.searchView.setQuery("zzz", false);
        idle();
        assertEquals(0, tools.iconsgrid.getChildCount());
        assertEquals(View.VISIBLE, tools.empty.getVisibility());
        // The empty message quotes the query back.
        assertEquals("No icon found for \"zzz\"", tools.empty.getText().toString());
    }

    @Test
    public void faqsShowEveryEntryAndSearchNarrowsThem() {
        FragmentFAQs faqs = (FragmentFAQs) openFromHome(R.id.home_faqs);
        // With no query, all three FAQ entries are listed.
        assertEquals(3, faqs.adapter.getItemCount());

        // An upper-case query again checks that FAQ search ignores case. One of the three entries
        // matches.
        FragmentFAQs.searchView.setQuery("LAUNCHER", false);
        idle();
        assertEquals(1, faqs.adapter.getItemCount());
        assertEquals(View.GONE, faqs.empty.getVisibility());

        FragmentFAQs.searchView.setQuery("zzz", false);
        idle();
        assertEquals(0, faqs.adapter.getItemCount());
        assertEquals(View.VISIBLE, faqs.empty.getVisibility());
    }
}
