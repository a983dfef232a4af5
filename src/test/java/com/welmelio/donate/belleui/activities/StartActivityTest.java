package com.welmelio.donate.belleui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.fragments.FragmentWelcomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startShowsHome() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentWelcomeScreen);
        assertEquals(R.style.AppTheme, activity.getThemeResId());
    }
}
