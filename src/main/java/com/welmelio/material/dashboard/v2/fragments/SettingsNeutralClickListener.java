package com.welmelio.material.dashboard.v2.fragments;

import android.content.DialogInterface;

final class SettingsNeutralClickListener implements DialogInterface.OnClickListener {
    private final FragmentSettings settings;

    private SettingsNeutralClickListener(FragmentSettings settings) {
        this.settings = settings;
    }

    public static DialogInterface.OnClickListener create(FragmentSettings settings) {
        return new SettingsNeutralClickListener(settings);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.applyLauncherIcon(dialog,which);
    }
}
