/*
 * Forwards a press of the dialog's get-paid button to LicenseFailedDialogFragment.openPaidContent.
 * The private constructor leaves create as the only way to build one, returned as the plain
 * listener interface.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.content.DialogInterface;

final class LicenseGetPaidListener implements DialogInterface.OnClickListener {
    private final LicenseFailedDialogFragment owner;

    private LicenseGetPaidListener(LicenseFailedDialogFragment owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(LicenseFailedDialogFragment owner) {
        return new LicenseGetPaidListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.openPaidContent(dialog, which);
    }
}
