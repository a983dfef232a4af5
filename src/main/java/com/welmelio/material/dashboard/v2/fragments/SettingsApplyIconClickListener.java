/*
 * Forwards a dialog click, with the dialog and the clicked button or item index, to
 * FragmentSettings.applyLauncherIcon. The private constructor leaves create as the only way to
 * build one, returned as the plain listener interface.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.content.DialogInterface;

final class SettingsApplyIconClickListener implements DialogInterface.OnClickListener {
    private final FragmentSettings settings;

    private SettingsApplyIconClickListener(FragmentSettings settings) {
        this.settings = settings;
    }

    public static DialogInterface.OnClickListener create(FragmentSettings settings) {
        return new SettingsApplyIconClickListener(settings);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.applyLauncherIcon(dialog,which);
    }
}
