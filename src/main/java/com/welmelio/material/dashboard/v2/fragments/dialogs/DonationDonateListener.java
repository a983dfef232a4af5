/*
 * Forwards a press of the donate button to DonationDialogFragment.onDonateClicked. The private
 * constructor leaves create as the only way to build one, returned as the plain listener
 * interface.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.content.DialogInterface;

final class DonationDonateListener implements DialogInterface.OnClickListener {
    private final DonationDialogFragment owner;

    private DonationDonateListener(DonationDialogFragment owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(DonationDialogFragment owner) {
        return new DonationDonateListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onDonateClicked(dialog, which);
    }
}
