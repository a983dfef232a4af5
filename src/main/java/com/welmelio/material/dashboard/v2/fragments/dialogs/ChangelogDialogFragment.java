/*
 * Shows the changelog in a one-button alert dialog, with its message taken from a string resource
 * and rendered as HTML. show removes any dialog already attached under the same tag before adding
 * a new one, so only one changelog dialog is attached at a time.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.welmelio.donate.belleui.R;

public class ChangelogDialogFragment extends DialogFragment {
    public ChangelogDialogFragment() {
    }

    public static ChangelogDialogFragment newInstance() {
        return new ChangelogDialogFragment();
    }

    public static void show(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("com.material.dashboard.changelog");
        if (prev != null)
            ft.remove(prev);

        ChangelogDialogFragment fragment = ChangelogDialogFragment.newInstance();
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost that the add can be lost if the activity is later restored.
        ft.add(fragment, "com.material.dashboard.changelog").commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.changelog_title));
        builder.setMessage(Html.fromHtml(getActivity().getResources().getString(R.string.changelog)));

        // A null listener means the button only closes the dialog.
        builder.setPositiveButton(getActivity().getResources().getString(R.string.close), null);

        return builder.create();
    }
}
