package com.welmelio.donate.belleui.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.Toast;

import billing.PlayBilling;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.applications.MaterialDashboard;
import com.welmelio.material.dashboard.v2.fragments.FragmentSettings;
import com.welmelio.material.dashboard.v2.fragments.FragmentWelcomeScreen;
import com.welmelio.material.dashboard.v2.utils.ActivityCallback;

/**
 * Hosts the home screen and every section in android.R.id.content. It is also the activity that
 * handles donation requests from its fragments.
 */
public class StartActivity extends AppCompatActivity implements ActivityCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //apply the theme before any content
        setTheme(MaterialDashboard.prefs.isDarkTheme() ? R.style.AppThemeDark : R.style.AppTheme);
        super.onCreate(savedInstanceState);

        //the navigation bar colour chosen in the settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            // This is resolved after setTheme, so it gives the chosen theme's colorPrimaryDark.
            // With resolveRefs true, the colour value lands in data.
            getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            getWindow().setNavigationBarColor(MaterialDashboard.prefs.isNavbarTheme() ? typedValue.data : Color.BLACK);
        }

        //appcompat installs its own content frame with the action bar: do it first,
        //else the home stays in the window's old frame and every section shows over it
        getSupportActionBar();

        // This runs only on a fresh start. After a recreation the fragment manager restores the
        // sections itself, and adding them again would stack a second home.
        if (savedInstanceState == null) {
            // The home is not put on the back stack, so Back from it leaves the activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FragmentWelcomeScreen()).commit();

            //restarted from the settings: go back there
            if (getIntent().getBooleanExtra("restart", false))
                showSection(new FragmentSettings());
        }
    }

    //a section replaces the content and goes on the back stack
    public void showSection(Fragment section) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, section).addToBackStack(null).commit();
    }

    @Override
    public void onDonate(String productId) {
        // The toast depends only on purchase's result: false shows donation_failed.
        boolean paid = PlayBilling.purchase(productId);
        Toast.makeText(this, paid ? R.string.donation_thanks : R.string.donation_failed, Toast.LENGTH_LONG).show();
    }
}
