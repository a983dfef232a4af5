/*
 * Forwards a dialog click, with the dialog and the clicked button or item index, to
 * FragmentSettings.revertHideShow. The private constructor leaves create as the only way to build
 * one, returned as the plain listener interface.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.content.DialogInterface;

final class SettingsNegativeClickListener implements DialogInterface.OnClickListener {
    private final FragmentSettings settings;

    private SettingsNegativeClickListener(FragmentSettings settings) {
        this.settings = settings;
    }

    public static DialogInterface.OnClickListener create(FragmentSettings settings) {
        return new SettingsNegativeClickListener(settings);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.revertHideShow(dialog,which);
    }
}
