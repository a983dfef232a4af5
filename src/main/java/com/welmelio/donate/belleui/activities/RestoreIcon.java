package com.welmelio.donate.belleui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.welmelio.donate.belleui.applications.MaterialDashboard;

//the launcher entry that brings the hidden icon back
public class RestoreIcon extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, StartActivity.class), 1, 1);
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, RestoreIcon.class), 2, 1);
        MaterialDashboard.prefs.setHideShow(true);
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
