/*
 * Home screen whose buttons open the app's sections and dialogs. Each id in ITEMS gets a click
 * listener from WelcomeClickListener.create, and handleClick routes clicks by view id. Icons, FAQs
 * and settings replace the content through StartActivity.showSection, while the changelog and
 * donate buttons open dialogs. Wallpapers and icon requests first check that the Play Store
 * installed the app, and show a license dialog otherwise. An icon request gathers every launcher
 * activity on the device into text and passes it to an intent chooser dialog.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.activities.StartActivity;
import com.welmelio.material.dashboard.v2.fragments.dialogs.ChangelogDialogFragment;
import com.welmelio.material.dashboard.v2.fragments.dialogs.DonationDialogFragment;
import com.welmelio.material.dashboard.v2.fragments.dialogs.IntentChooserDialogFragment;
import com.welmelio.material.dashboard.v2.fragments.dialogs.LicenseFailedDialogFragment;

import java.util.List;

public class FragmentWelcomeScreen extends Fragment {

    /**
     * Every id must exist in fragment_welcome, because a null from findViewById would make
     * setOnClickListener throw.
     */
    private static final int[] ITEMS = {R.id.home_icons, R.id.home_wallpapers, R.id.home_iconrequest,
            R.id.home_faqs, R.id.home_settings, R.id.home_changelog, R.id.home_donate};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_welcome, container, false);
        for (int item : ITEMS)
            v.findViewById(item).setOnClickListener(WelcomeClickListener.create(this));
        return v;
    }

    void handleClick(View v) {
        // The cast assumes the host activity is a StartActivity; any other host throws
        // ClassCastException here.
        StartActivity activity = (StartActivity) getActivity();
        // An id not listed here does nothing.
        switch (v.getId()) {
            case R.id.home_icons:
                activity.showSection(new FragmentIconsViewPager());
                break;
            case R.id.home_wallpapers:
                if (isLicensed())
                    activity.showSection(new FragmentWallpapers());
                else
                    LicenseFailedDialogFragment.show(getFragmentManager(), 3);
                break;
            case R.id.home_iconrequest:
                if (isLicensed())
                    requestIcons();
                else
                    LicenseFailedDialogFragment.show(getFragmentManager(), 2);
                break;
            case R.id.home_faqs:
                activity.showSection(new FragmentFAQs());
                break;
            case R.id.home_settings:
                activity.showSection(new FragmentSettings());
                break;
            case R.id.home_changelog:
                ChangelogDialogFragment.show(getFragmentManager());
                break;
            case R.id.home_donate:
                DonationDialogFragment.show(getFragmentManager());
                break;
        }
    }

    //the paid features are unlocked only when Play Store installed the app
    private boolean isLicensed() {
        // getInstallerPackageName can return null, for example for an adb install; calling equals
        // on the constant turns that case into false instead of throwing.
        return "com.android.vending".equals(
                getActivity().getPackageManager().getInstallerPackageName(getActivity().getPackageName()));
    }

    //mail the developer one line per installed launcher app
    private void requestIcons() {
        PackageManager pm = getActivity().getPackageManager();
        // Finds every activity on the device that declares MAIN with LAUNCHER, so one app with two
        // launcher entries gives two lines; flags 0 adds no filtering.
        List<ResolveInfo> apps = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        StringBuilder extra = new StringBuilder();
        for (ResolveInfo app : apps) {
            // Each line has the form label, colon, package, slash, activity class, such as "Clock:
            // org.sample.clock/org.sample.clock.Main".
            extra.append(app.loadLabel(pm)).append(": ")
                    .append(app.activityInfo.packageName).append('/').append(app.activityInfo.name).append('\n');
        }
        // Also passes the number of activities found, which equals the number of lines in the
        // text.
        IntentChooserDialogFragment.show(getFragmentManager(), Intent.ACTION_SENDTO,
                getResources().getString(R.string.iconrequest), extra.toString(), null, apps.size());
    }
}
