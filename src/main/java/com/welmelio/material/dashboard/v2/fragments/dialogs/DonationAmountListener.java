/*
 * Forwards a choice in the donation amount list, with the chosen index, to
 * DonationDialogFragment.onAmountSelected. The private constructor leaves create as the only way
 * to build one, returned as the plain listener interface.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.content.DialogInterface;

final class DonationAmountListener implements DialogInterface.OnClickListener {
    private final DonationDialogFragment owner;

    private DonationAmountListener(DonationDialogFragment owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(DonationDialogFragment owner) {
        return new DonationAmountListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onAmountSelected(dialog, which);
    }
}
