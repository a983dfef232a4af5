/*
 * Settings screen for theme, navigation bar colour, launcher icon visibility, cache and app data.
 * onActivityCreated styles the rows for the current theme, copies stored preferences into the
 * controls, measures the cache directory and registers this fragment as click, touch and
 * checked-change listener. Clicks toggle the theme preferences, clear the cache or confirm
 * clearing data. The hide/show switch goes through a touch flag and a confirmation dialog before
 * launcher components are switched. Preferences are read from and written to
 * MaterialDashboard.prefs.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.activities.RestoreIcon;
import com.welmelio.donate.belleui.activities.StartActivity;
import com.welmelio.donate.belleui.applications.MaterialDashboard;
import com.welmelio.material.dashboard.v2.helpers.LogTags;

import java.io.File;

public class FragmentSettings extends Fragment
        implements View.OnClickListener, View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener {

    @InjectView(R.id.sett_hideshow) SwitchCompat hideshow;
    @InjectView(R.id.cachesize) TextView cachesize;
    @InjectView(R.id.wall_location) TextView walllocation;
    @InjectView(R.id.cleaccache) LinearLayout clearcache;
    @InjectView(R.id.cleardata) LinearLayout cleardata;
    @InjectView(R.id.theme_dark) LinearLayout darktheme;
    @InjectView(R.id.theme_navbar) LinearLayout navbar;
    @InjectView(R.id.check_theme_navbar) CheckBox check_navbar;
    @InjectView(R.id.check_theme_dark) CheckBox check_darktheme;

    /**
     * Chosen in onActivityCreated and reused when the cache is cleared and measured again.
     */
    private File cacheDir;
    /**
     * Set by onTouch and consumed by onCheckedChanged, so only a touch on the switch opens the
     * confirmation dialog.
     */
    private boolean userTouched;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate the layout
        View v = inflater.inflate(R.layout.fragment_settings, container, false);

        //allow injecting (butterknife)
        ButterKnife.inject(this, v);

        //return the stuff we inflated
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //set Theme
        clearcache.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        cleardata.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        darktheme.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        // Same result as the lines above, with the test negated and the branches swapped.
        navbar.setBackgroundResource(!MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button : R.drawable.card_button_dark);

        //checkboxes
        check_navbar.setChecked(MaterialDashboard.prefs.isNavbarTheme());
        check_darktheme.setChecked(MaterialDashboard.prefs.isDarkTheme());

        //hideshow switch
        hideshow.setChecked(MaterialDashboard.prefs.isHideShow());

        //Wallpaper location
        if (!MaterialDashboard.prefs.getWallsLocation().equals("walls_directory")) {
            // Shown with a trailing slash only when the stored location is not "walls_directory";
            // otherwise the layout's own text stays.
            walllocation.setText(MaterialDashboard.prefs.getWallsLocation() + "/");
        }

        //Cache size
        try {
            // getExternalCacheDir returns null when external storage is unavailable, so toString
            // throws and the internal cache directory is used instead.
            this.cacheDir = new File(getActivity().getExternalCacheDir().toString());
        } catch (NullPointerException npe) {
            this.cacheDir = new File(getActivity().getCacheDir().toString());
            Log.d(LogTags.getTag(), Log.getStackTraceString(npe));
        }
        try {
            // Bytes are divided by 1024 with integer division, so 5000 bytes shows as 4 KB; a null
            // listFiles result inside getDirSize throws here and is only logged.
            cachesize.setText(getActivity().getResources().getString(R.string.sett_cache_detail) + " " + getDirSize(cacheDir)/1024L + " KB");
        } catch (NullPointerException e) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }

        //listeners :p
        clearcache.setOnClickListener(this);
        // Listeners come after the initial setChecked calls, so restoring saved state fires no
        // callback.
        cleardata.setOnClickListener(this);
        hideshow.setOnCheckedChangeListener(this);
        hideshow.setOnTouchListener(this);
        navbar.setOnClickListener(this);
        darktheme.setOnClickListener(this);
    }

    /**
     * Programmatic changes, such as the revert in revertHideShow, arrive with userTouched false
     * and are ignored. A touched change clears the flag first, then builds a "show" message when
     * the switch is now on, or a "hide" message with extra help text when it is off, and asks for
     * confirmation.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //only react to changes made by the user
        if (userTouched) {

            userTouched = false;
            String confirmMsg;
            if (hideshow.isChecked()) {
                confirmMsg = getActivity().getResources().getString(R.string.sett_launcher_icon_confirm) +
                        " show " + getActivity().getResources().getString(R.string.app_name) + " " +
                        getActivity().getResources().getString(R.string.sett_launcher_icon_confirm3);
            } else {
                confirmMsg = getActivity().getResources().getString(R.string.sett_launcher_icon_confirm) + " hide " +
                        getActivity().getResources().getString(R.string.app_name) + " " +
                        getActivity().getResources().getString(R.string.sett_launcher_icon_confirm2) +
                        getActivity().getResources().getString(R.string.sett_launcher_icon_help);
            }

            //ask the user to confirm
            showLauncherIconDialog(confirmMsg);
        }

    }

    /**
     * Fires before the switch handles the tap, so the flag is set when the change arrives;
     * returning false lets the switch still toggle. Any touch sets it, even one that changes
     * nothing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //remember that the next change comes from the user
        userTouched = true;

        //don't consume the event
        return false;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            //Theme
            case R.id.theme_navbar:
                // Flips the preference, then mirrors it in the checkbox; on API 21 and later the
                // navigation bar takes the theme's colorPrimaryDark when on and black when off.
                MaterialDashboard.prefs.setNavbarTheme(!MaterialDashboard.prefs.isNavbarTheme());
                check_navbar.setChecked(MaterialDashboard.prefs.isNavbarTheme());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (MaterialDashboard.prefs.isNavbarTheme()) {
                        TypedValue typedValue = new TypedValue();
                        getActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                        getActivity().getWindow().setNavigationBarColor(typedValue.data);
                    } else {
                        getActivity().getWindow().setNavigationBarColor(Color.BLACK);

                    }
                }
                break;
            case R.id.theme_dark:
                // The activity must be rebuilt to change theme, so it finishes and restarts from
                // its own intent with FLAG_ACTIVITY_CLEAR_TOP and a "restart" extra.
                MaterialDashboard.prefs.setDarkTheme(!MaterialDashboard.prefs.isDarkTheme());
                check_darktheme.setChecked(MaterialDashboard.prefs.isDarkTheme());
                MaterialDashboard.restartPending = false;
                getActivity().finish();
                getActivity().startActivity(getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("restart", true));
                break;

            //Cache
            case R.id.cleaccache:
                try {
                    // Only the contents are deleted, then the size is measured again from the same
                    // directory; a null listing throws and is logged.
                    deleteFiles(cacheDir);

                    cachesize.setText(getActivity().getResources().getString(R.string.sett_cache_detail) +
                            " " + getDirSize(cacheDir)/1024L + " KB");

                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sett_cache_cleared),
                            Toast.LENGTH_SHORT).show();
                } catch (NullPointerException npe) {
                    Log.d(LogTags.getTag(), Log.getStackTraceString(npe));
                }
                break;
            case R.id.cleardata:
                //Show alert before clearing
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getResources().getString(R.string.sett_cleardata_dialog_header));
                builder.setMessage(getActivity().getResources().getString(R.string.sett_cleardata_dialog_desc));
                builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> clearAppData(dialog, which));
                // The "no" button has no listener, so it only closes the dialog.
                builder.setNegativeButton(getResources().getString(R.string.no), null);
                builder.show();
                break;
        }
    }

    /**
     * Runs for the "yes" choice of the clear data dialog; the dialog is dismissed whether or not
     * clearAll throws an Exception, which is only logged.
     */
    final void clearAppData(DialogInterface dialog, int which) {
        try {
            MaterialDashboard.dataManager.clearAll();
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sett_data_cleared),
                    Toast.LENGTH_SHORT).show();
        } catch (final Exception e) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }
        dialog.dismiss();
    }

    /**
     * Not cancelable, so back or an outside tap cannot leave the switch changed but unapplied:
     * "no" reverts the switch and "yes" applies it.
     */
    public void showLauncherIconDialog(String message) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.sett_launcher_icon_warn));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton(getActivity().getResources().getString(R.string.no), (dialog, which) -> revertHideShow(dialog, which));
        builder.setPositiveButton(getActivity().getResources().getString(R.string.yes), (dialog, which) -> applyLauncherIcon(dialog, which));
        builder.show();
    }

    final void revertHideShow(DialogInterface dialog, int which) {
        // onCheckedChanged has already reset userTouched, so it ignores this flip and no second
        // dialog appears.
        hideshow.setChecked(!hideshow.isChecked());
    }

    /**
     * The switch state picks which of StartActivity and RestoreIcon is enabled: on enables
     * StartActivity and disables RestoreIcon, off does the reverse, and the preference is saved to
     * match. DONT_KILL_APP keeps the process running through the change.
     */
    final void applyLauncherIcon(DialogInterface dialog, int which) {
        ComponentName startComponent = new ComponentName(getActivity(), StartActivity.class);
        ComponentName restoreComponent = new ComponentName(getActivity(), RestoreIcon.class);
        if (hideshow.isChecked()) {
            MaterialDashboard.prefs.setHideShow(true);
            getActivity().getPackageManager().setComponentEnabledSetting(startComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            getActivity().getPackageManager().setComponentEnabledSetting(restoreComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } else {
            MaterialDashboard.prefs.setHideShow(false);
            getActivity().getPackageManager().setComponentEnabledSetting(startComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getActivity().getPackageManager().setComponentEnabledSetting(restoreComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Depth first, a directory's contents go before the directory itself, since File.delete fails
     * on a non-empty directory; the starting directory is kept. listFiles returns null for a
     * missing directory, which throws here.
     */
    private void deleteFiles(File path) {
        File[] files = path.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }

    /**
     * Sums file lengths recursively, and a missing path gives 0; a cache with a 3000 byte file and
     * a 2000 byte file inside a subfolder gives 5000.
     */
    private long getDirSize(File path) {
        long size = 0;
        if(path.exists()) {
            File[] files = path.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getDirSize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }
}
