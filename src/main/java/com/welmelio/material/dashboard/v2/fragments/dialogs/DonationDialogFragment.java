/*
 * Lets the user pick a donation amount from a single-choice list and hands the matching product id
 * to the hosting activity. The labels come from the amount_donation array and the ids from
 * Config.donationProductIds, matched by index, so the two must line up in order and length. The
 * choice listener records the picked index, and the donate button reads it when pressed.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.config.Config;
import com.welmelio.material.dashboard.v2.helpers.LogTags;
import com.welmelio.material.dashboard.v2.utils.ActivityCallback;

public class DonationDialogFragment extends DialogFragment {

    private String[] amounts;
    /**
     * Matches the list's initially checked item 0, so donating without touching the list uses the
     * first product id.
     */
    private int selectedIndex = 0;

    public DonationDialogFragment() {
    }

    public static DonationDialogFragment newInstance() {
        return new DonationDialogFragment();
    }

    public static void show(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("com.material.dashboard.donation");
        if (prev != null)
            ft.remove(prev);

        DonationDialogFragment fragment = DonationDialogFragment.newInstance();
        ft.add(fragment, "com.material.dashboard.donation").commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {

        // Filled only here, so onDonateClicked relies on onCreateDialog having run first.
        amounts = Config.donationProductIds;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.drawer_donate))
                .setSingleChoiceItems(getActivity().getResources().getStringArray(R.array.amount_donation), 0, DonationAmountListener.create(this))
                .setPositiveButton(getActivity().getResources().getString(R.string.donate), DonationDonateListener.create(this))
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null);

        return builder.show();
    }

    final void onAmountSelected(DialogInterface dialog, int which) {
        selectedIndex = which;
    }

    final void onDonateClicked(DialogInterface dialog, int which) {
        try {
            ActivityCallback activity = (ActivityCallback) this.getActivity();
            // Picking the third label sends amounts[2]. If the host does not implement
            // ActivityCallback, or the index is past the end of the ids array, the exception is
            // logged and the dialog stays open.
            activity.onDonate(amounts[selectedIndex]);
            dialog.dismiss();
        } catch (Exception ex) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(ex));
        }
    }
}
