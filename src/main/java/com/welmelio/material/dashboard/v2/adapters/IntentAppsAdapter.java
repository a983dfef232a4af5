/*
 * Lists the apps that can handle a mail intent as rows with a label and an icon. A tap on a row
 * composes a mail to the developer email resource in that exact app. The subject, body, optional
 * attachment URI and count are fixed at construction and reused for every row. After the launch it
 * dismisses the chooser dialog found by its tag, so the context passed in must be a
 * FragmentActivity.
 */
package com.welmelio.material.dashboard.v2.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;

import java.util.List;

public class IntentAppsAdapter extends BaseAdapter {
    private final Context context;
    private final List<ResolveInfo> apps;
    private final String subject, extra, stream;
    private final int checked;

    public IntentAppsAdapter(Context context, List<ResolveInfo> apps, String subject, String extra, String stream, int checked) {
        this.context = context;
        this.apps = apps;
        this.subject = subject;
        this.extra = extra;
        this.stream = stream;
        this.checked = checked;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public ResolveInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, but still rebinds the label, icon and click
        // listener, so a recycled row never keeps an older app.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_intent_app, parent, false);
        final ResolveInfo app = getItem(position);
        ((TextView) row.findViewById(R.id.app_label)).setText(app.loadLabel(context.getPackageManager()));
        ((ImageView) row.findViewById(R.id.app_icon)).setImageDrawable(app.loadIcon(context.getPackageManager()));
        row.setOnClickListener(v -> sendMail(app));
        return row;
    }

    //start the mail in the picked app, then close the chooser
    private void sendMail(ResolveInfo app) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", context.getResources().getString(R.string.dashboard_developer_email), null));
        // Naming the class sends the intent straight to the picked activity, not to a system
        // chooser.
        intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        // The count goes in parentheses after the subject. For example, "Icon request" and 1 give
        // "Icon request (1)".
        intent.putExtra(Intent.EXTRA_SUBJECT, subject + " (" + checked + ")");
        intent.putExtra(Intent.EXTRA_TEXT, extra);
        // The attachment is added only when a stream string was given; with null the mail carries
        // text alone.
        if (stream != null)
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(stream));
        context.startActivity(intent);

        // If no fragment has this tag, the lookup returns null and nothing is dismissed.
        DialogFragment chooser = (DialogFragment) ((FragmentActivity) context).getSupportFragmentManager()
                .findFragmentByTag("com.material.dashboard.intent.chooser");
        if (chooser != null)
            chooser.dismiss();
    }
}
