/*
 * Robolectric tests for the main activity. It opens on the welcome fragment with the light theme,
 * and each home item opens its section or dialog. The paid items fall back to a licence dialog. A
 * saved dark theme and the restart extra take effect, and RestoreIcon swaps the enabled launcher
 * components.
 */
package com.welmelio.donate.belleui.activities;

import static com.welmelio.donate.belleui.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.applications.MaterialDashboard;
import com.welmelio.material.dashboard.v2.fragments.FragmentFAQs;
import com.welmelio.material.dashboard.v2.fragments.FragmentIconsViewPager;
import com.welmelio.material.dashboard.v2.fragments.FragmentSettings;
import com.welmelio.material.dashboard.v2.fragments.FragmentWelcomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Clicks the home item and idles the main looper so the queued transaction commits, then
     * returns whatever fragment now fills the content frame.
     */
    private Fragment open(StartActivity activity, int item) {
        activity.findViewById(item).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * If no fragment has the tag, dialog is null and the lookup throws a NullPointerException.
     */
    private String dialogTitle(StartActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) dialog.getDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void startShowsHomeAndEachItemOpensItsSection() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentWelcomeScreen);
        // Expects the light style, since this test saves no dark theme.
        assertEquals(R.style.AppTheme, activity.getThemeResId());

        assertTrue(open(activity, R.id.home_icons) instanceof FragmentIconsViewPager);
        // Exactly one child shows that the section replaced the home rather than being drawn over
        // it, which depends on the getSupportActionBar call coming first in StartActivity.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        // Popping returns to the home so the next item can be clicked.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(open(activity, R.id.home_faqs) instanceof FragmentFAQs);
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(open(activity, R.id.home_settings) instanceof FragmentSettings);
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Changelog and donation open dialogs, not sections, so they are checked by fragment tag.
        open(activity, R.id.home_changelog);
        assertEquals("Changelog", dialogTitle(activity, "com.material.dashboard.changelog"));
        open(activity, R.id.home_donate);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("com.material.dashboard.donation"));
    }

    @Test
    public void paidFeaturesShowTheLicenceDialogWhenNotInstalledByPlayStore() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // The app here is not installed by the Play Store, so the welcome screen stays and the
        // licence-failed dialog opens instead.
        assertTrue(open(activity, R.id.home_wallpapers) instanceof FragmentWelcomeScreen);
        assertEquals("Wallpapers", dialogTitle(activity, "com.material.dashboard.license.failed"));
        open(activity, R.id.home_iconrequest);
        assertEquals("Icon request", dialogTitle(activity, "com.material.dashboard.license.failed"));
    }

    @Test
    public void savedDarkThemeIsApplied() {
        // The flag must be saved before setupActivity, because StartActivity reads it in onCreate
        // before calling super.
        MaterialDashboard.prefs.setDarkTheme(true);
        assertEquals(R.style.AppThemeDark, Robolectric.setupActivity(StartActivity.class).getThemeResId());
    }

    @Test
    public void restartExtraOpensSettings() {
        // The restart extra makes onCreate push the settings section on top of the home.
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("restart", true);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, restart).setup().get();
        // Idling lets the second transaction commit, so settings replaces the welcome fragment.
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentSettings);
    }

    @Test
    public void restoreIconShowsStartActivityAgain() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName start = new ComponentName(RuntimeEnvironment.getApplication(), StartActivity.class);
        ComponentName restore = new ComponentName(RuntimeEnvironment.getApplication(), RestoreIcon.class);
        // Builds the hidden state by hand: launcher entry disabled, RestoreIcon enabled,
        // preference false.
        pm.setComponentEnabledSetting(start, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        pm.setComponentEnabledSetting(restore, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        MaterialDashboard.prefs.setHideShow(false);

        RestoreIcon activity = Robolectric.buildActivity(RestoreIcon.class).setup().get();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(start));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(restore));
        assertTrue(MaterialDashboard.prefs.isHideShow());
        // The shadow records the launch intent instead of starting the activity.
        assertEquals(start, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }
}
