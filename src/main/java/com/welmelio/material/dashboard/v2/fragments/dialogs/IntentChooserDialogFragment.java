/*
 * Shows a dialog, titled with the icon request string, that lists the apps able to handle the
 * given action and hands them the message parts. The arguments go into a Bundle in newInstance and
 * are read back in onCreate, so they survive recreation. The dialog is built in onCreateDialog and
 * the app query starts in onActivityCreated, once the list views exist. The dialog stays
 * non-cancelable until IntentAppsLoadTask finds no app to show, and the task is cancelled when the
 * view is destroyed.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.adapters.IntentAppsAdapter;
import com.welmelio.material.dashboard.v2.helpers.LogTags;

public class IntentChooserDialogFragment extends DialogFragment {

    private String action;

    /**
     * Package-private so IntentAppsLoadTask can pass them to the adapter.
     */
    String subject, extra, stream;
    int checked;

    /**
     * Kept so onDestroyView can cancel a query that is still running.
     */
    private AsyncTask task;

    /**
     * Set in onCreateDialog and filled in by the load task.
     */
    ListView intentList;
    IntentAppsAdapter adapter;
    TextView noAppText;

    public IntentChooserDialogFragment() {
    }

    public static IntentChooserDialogFragment newInstance(String action, String subject, String extra, String stream, int checked) {
        IntentChooserDialogFragment fragment = new IntentChooserDialogFragment();
        Bundle args = new Bundle();
        args.putString("action", action);
        args.putString("subject", subject);
        args.putString("extra", extra);
        args.putString("stream", stream);
        args.putInt("checked", checked);
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(FragmentManager fragmentManager, String action, String subject, String extra, String stream, int checked) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("com.material.dashboard.intent.chooser");
        if (prev != null)
            ft.remove(prev);

        IntentChooserDialogFragment fragment = IntentChooserDialogFragment.newInstance(action, subject, extra, stream, checked);
        ft.add(fragment, "com.material.dashboard.intent.chooser").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.action = getArguments().getString("action");
        this.subject = getArguments().getString("subject");
        this.extra = getArguments().getString("extra");
        this.stream = getArguments().getString("stream");
        this.checked = getArguments().getInt("checked");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.drawer_icon_request))
                .setView(R.layout.fragment_intent_chooser).setCancelable(false);

        AlertDialog dialog = builder.create();
        // DialogFragment applies its own cancelable flag to its dialog, so the builder setting
        // alone is not enough; outside touches are turned off separately.
        this.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before the lookups because AlertDialog installs the setView layout
        // only when it is shown, and findViewById would return null before that.
        dialog.show();

        intentList = (ListView) dialog.findViewById(R.id.intent_list);
        noAppText = (TextView) dialog.findViewById(R.id.intent_noapp);

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog, so intentList and noAppText are set before the task reports
        // back.
        queryApps(this.action);
    }

    private void queryApps(String action) {
        task = new IntentAppsLoadTask(this, action).execute();
    }

    @Override
    public void onDestroyView() {
        try {
            // cancel(true) interrupts the worker, and a cancelled AsyncTask does not run
            // onPostExecute, so the task does not touch the views after they are gone.
            if (task != null)
                task.cancel(true);
        } catch (Exception e) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }
        super.onDestroyView();
    }
}
