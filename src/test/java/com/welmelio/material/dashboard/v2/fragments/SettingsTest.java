/*
 * Robolectric tests for the settings section reached from the home screen. They cover the cache
 * size line, clearing the cache, and clearing all data behind a confirmation. They also cover
 * saving the dark theme with a restart into settings, and hiding the launcher icon behind a
 * confirmation that can be refused. Each test starts with a fresh activity whose external cache
 * holds one 2048-byte file.
 */
package com.welmelio.material.dashboard.v2.fragments;

import static com.welmelio.donate.belleui.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.activities.RestoreIcon;
import com.welmelio.donate.belleui.activities.StartActivity;
import com.welmelio.donate.belleui.applications.MaterialDashboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StartActivity activity;
    private FragmentSettings settings;

    @Before
    public void openSettings() throws Exception {
        activity = Robolectric.setupActivity(StartActivity.class);
        // Writes 2048 zero bytes before settings opens, so its cache size line reports 2 KB.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), "walls.jpg"))) {
            out.write(new byte[2048]);
        }
        activity.findViewById(R.id.home_settings).performClick();
        idle();
        settings = (FragmentSettings) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Clicks a button of the most recent dialog, then idles so the effects of its handler land.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        assertEquals("Cache size: 2 KB", settings.cachesize.getText().toString());
        File folder = new File(activity.getExternalCacheDir(), "thumbs");
        folder.mkdir();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "thumb.jpg"))) {
            out.write(new byte[1024]);
        }
        // The click also removes the 1 KB file in the subfolder and the subfolder itself, so the
        // size drops to 0 KB.
        settings.clearcache.performClick();
        assertEquals("Cache size: 0 KB", settings.cachesize.getText().toString());
        assertFalse(folder.exists());
    }

    @Test
    public void clearDataAsksThenEmptiesPreferencesAndCache() throws Exception {
        MaterialDashboard.prefs.setNavbarTheme(true);
        MaterialDashboard.cache.addEntry("key", "value");
        settings.cleardata.performClick();
        idle();
        // Nothing is cleared until the dialog is confirmed, so the saved value still reads true.
        assertTrue(MaterialDashboard.prefs.isNavbarTheme());

        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming clears both the preferences and the cache entries.
        assertFalse(MaterialDashboard.prefs.isNavbarTheme());
        assertTrue(MaterialDashboard.cache.getEntries().isEmpty());
    }

    @Test
    public void darkThemeIsSavedAndRestartsIntoSettings() {
        // The click saves the flag, then finishes the activity and relaunches StartActivity with
        // the restart extra so settings opens again.
        settings.darktheme.performClick();
        assertTrue(MaterialDashboard.prefs.isDarkTheme());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("restart", false));
    }

    @Test
    public void hidingTheIconAsksFirst() {
        PackageManager pm = activity.getPackageManager();
        ComponentName start = new ComponentName(activity, StartActivity.class);
        ComponentName restore = new ComponentName(activity, RestoreIcon.class);
        // The icon starts out shown, so the switch is checked.
        assertTrue(settings.hideshow.isChecked());

        // Dispatches a touch-down before changing the switch, mimicking a user action rather than
        // a bare programmatic change.
        settings.hideshow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settings.hideshow.setChecked(false);
        idle();
        // Confirming hides the icon: the main entry is disabled, RestoreIcon is enabled and the
        // preference is set false.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(start));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(restore));
        assertFalse(MaterialDashboard.prefs.isHideShow());

        settings.hideshow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settings.hideshow.setChecked(true);
        idle();
        // Refusing leaves the icon hidden and puts the switch back to unchecked.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settings.hideshow.isChecked());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(start));
    }
}
