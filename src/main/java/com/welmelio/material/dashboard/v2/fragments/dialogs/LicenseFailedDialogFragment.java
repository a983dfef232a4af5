/*
 * Shows a dialog about a feature, chosen by the position argument, with a button that opens the
 * link in the paid_content string. Position 2 gives the icon request title and message, and any
 * other value gives the cloud wallpaper ones. The position travels in a Bundle so it survives
 * recreation, and show keeps a single instance under its tag.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.helpers.LogTags;

public class LicenseFailedDialogFragment extends DialogFragment {

    private int position;

    public LicenseFailedDialogFragment() {
    }

    public static LicenseFailedDialogFragment newInstance(int position) {
        LicenseFailedDialogFragment fragment = new LicenseFailedDialogFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(FragmentManager fragmentManager, int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("com.material.dashboard.license.failed");
        if (prev != null)
            ft.remove(prev);

        LicenseFailedDialogFragment fragment = LicenseFailedDialogFragment.newInstance(position);
        ft.add(fragment, "com.material.dashboard.license.failed").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.position = getArguments().getInt("position");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {

        // show(fm, 2) gives the icon request texts, while show(fm, 0) or any other value gives the
        // wallpaper texts.
        String title = position == 2 ? getActivity().getResources().getString(R.string.iconrequest) : getActivity().getResources().getString(R.string.sett_wallpaper);
        String message = position == 2 ? getActivity().getResources().getString(R.string.iconrequest_feature)
                : getActivity().getResources().getString(R.string.cloud_wallpapers_feature);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(getActivity().getResources().getString(R.string.getpaid), LicenseGetPaidListener.create(this))
            .setNegativeButton(getActivity().getResources().getString(R.string.close), null);

        return builder.create();
    }

    /**
     * Called from LicenseGetPaidListener. It opens the paid_content URL with ACTION_VIEW, and if
     * no app can open it the error is only logged and the user sees nothing.
     */
    void openPaidContent(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.paid_content)));
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(ex));
        }
    }
}
