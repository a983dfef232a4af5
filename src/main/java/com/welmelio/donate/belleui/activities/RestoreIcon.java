/*
 * Re-enables the StartActivity launcher component and disables its own, sets the hide-show
 * preference to true, opens StartActivity and finishes, so it shows no screen of its own.
 */
package com.welmelio.donate.belleui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welmelio.donate.belleui.applications.MaterialDashboard;

//the launcher entry that brings the hidden icon back
public class RestoreIcon extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DONT_KILL_APP keeps the running process alive while the component states change, so the
        // calls that follow still run.
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, StartActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, RestoreIcon.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        MaterialDashboard.prefs.setHideShow(true);
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
