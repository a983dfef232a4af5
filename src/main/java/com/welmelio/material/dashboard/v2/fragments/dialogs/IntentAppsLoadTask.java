/*
 * Finds the apps that can handle a mailto intent, addressed to the dashboard_developer_email
 * string, for the given action and lists them by display name in the chooser dialog. The intent is
 * built on the main thread before the background query, and the result step either fills the
 * dialog's list or shows a message and lets the dialog be cancelled.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.adapters.IntentAppsAdapter;
import com.welmelio.material.dashboard.v2.helpers.LogTags;

import java.util.Collections;
import java.util.List;

class IntentAppsLoadTask extends AsyncTask<Void, Boolean, Boolean> {
    private List<ResolveInfo> resolvedApps;
    private Intent intent;
    final IntentChooserDialogFragment owner;
    final String action;

    IntentAppsLoadTask(IntentChooserDialogFragment owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Built on the main thread so the worker only has to query the package manager with it.
        intent = new Intent(action, Uri.fromParts("mailto", owner.getActivity().getResources().getString(R.string.dashboard_developer_email), null));
    }

    protected Boolean queryEmailApps(Void... params) {
        Boolean success = false;

        if (!isCancelled()) {
            try {
                Thread.sleep(1);
                resolvedApps = owner.getActivity().getPackageManager().queryIntentActivities(intent, 0);

                // A failed sort is logged on its own, so the unsorted list is still used and the
                // load still counts as a success.
                try {
                    Collections.sort(resolvedApps, new ResolveInfo.DisplayNameComparator(owner.getActivity().getPackageManager()));
                } catch (Exception e) {
                    Log.d(LogTags.getTag(), Log.getStackTraceString(e));
                }
                success = true;
            } catch (Exception e) {
                Log.d(LogTags.getTag(), Log.getStackTraceString(e));
            }
        }

        return success;
    }

    protected void showResult(Boolean result) {
        super.onPostExecute(result);

        // A failure or a null list shows the failure text, and success with zero apps shows the
        // no-app text. Both cases make the dialog cancelable, since the fragment starts out
        // non-cancelable.
        if (result && resolvedApps != null) {
            // The dialog's subject, extra, stream and checked values are passed on to the adapter
            // together with the found apps.
            owner.adapter = new IntentAppsAdapter(owner.getActivity(), resolvedApps, owner.subject, owner.extra, owner.stream, owner.checked);
            owner.intentList.setAdapter(owner.adapter);

            if (owner.adapter.getCount() == 0) {
                owner.noAppText.setText(owner.getActivity().getResources().getString(R.string.no_email_app));
                owner.noAppText.setVisibility(View.VISIBLE);
                owner.setCancelable(true);
            }

        } else {
            owner.noAppText.setText(owner.getActivity().getResources().getString(R.string.failed_email_app));
            owner.noAppText.setVisibility(View.VISIBLE);
            owner.setCancelable(true);
        }
    }

    @Override
    protected Boolean doInBackground(Void[] params) {
        return queryEmailApps(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }
}
