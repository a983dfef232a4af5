/*
 * Robolectric tests for the dialogs reached from the home screen and for the mail app chooser.
 * They check the changelog text, that a picked donation amount hands its product id to billing,
 * and that the icon request licence dialog opens the paid content URL. They also check that the
 * chooser lists mail apps, starts the mail in the tapped one and closes, or shows a message when
 * no app can send mail.
 */
package com.welmelio.material.dashboard.v2.fragments.dialogs;

import static com.welmelio.donate.belleui.Screens.find;
import static com.welmelio.donate.belleui.Screens.idle;
import static com.welmelio.donate.belleui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import billing.PlayBilling;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.activities.StartActivity;
import com.welmelio.donate.belleui.config.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private StartActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(StartActivity.class);
    }

    /**
     * Returns the most recent dialog after the click, cast to the AppCompat AlertDialog.
     */
    private AlertDialog openFromHome(int item) {
        activity.findViewById(item).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void changelogShowsTitleAndText() {
        AlertDialog dialog = openFromHome(R.id.home_changelog);
        assertEquals("Changelog", text(dialog, R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).startsWith("Version 1.0"));
    }

    @Test
    public void donationHandsThePickedProductToBilling() {
        AlertDialog dialog = openFromHome(R.id.home_donate);
        // Walks the dialog's view tree for the first ListView, which holds the donation amounts.
        ListView amounts = find(dialog.getWindow().getDecorView(), ListView.class);
        // Picks the amount at index 1, which pairs with the entry at index 1 of
        // Config.donationProductIds.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Config.donationProductIds[1], PlayBilling.getLastProductId());
        // The failure toast means PlayBilling.purchase returned false in this run.
        assertEquals("The donation was not completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void licenceDialogForIconRequestLeadsToThePaidVersion() {
        AlertDialog dialog = openFromHome(R.id.home_iconrequest);
        assertEquals("Icon request", text(dialog, R.id.alertTitle));
        assertEquals(activity.getString(R.string.iconrequest_feature), text(dialog, android.R.id.message));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The positive button opens the paid content URL with ACTION_VIEW.
        assertEquals(Uri.parse(activity.getString(R.string.paid_content)), view.getData());
    }

    /**
     * Registers a fake app with the shadow package manager for the same mailto SENDTO intent that
     * IntentAppsAdapter builds.
     */
    private void registerMailApp(String pkg, String label) {
        ResolveInfo app = new ResolveInfo();
        app.nonLocalizedLabel = label;
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = pkg;
        app.activityInfo.name = pkg + ".Compose";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = pkg;
        Intent mail = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activity.getString(R.string.dashboard_developer_email), null));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, app);
    }

    private IntentChooserDialogFragment openChooser() throws Exception {
        // The final 1 is the count that later appears in the subject as "Icon request (1)".
        IntentChooserDialogFragment.show(activity.getSupportFragmentManager(), Intent.ACTION_SENDTO, "Icon request", "Clock: com.clock/.Main\n", null, 1);
        idle();
        IntentChooserDialogFragment chooser = (IntentChooserDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.material.dashboard.intent.chooser");
        // Polls because the list may be filled only after the dialog appears. Either an adapter or
        // a visible no-app message ends the wait.
        waitFor(() -> chooser.adapter != null || chooser.noAppText.getVisibility() == View.VISIBLE);
        return chooser;
    }

    @Test
    public void chooserListsMailAppsAndStartsTheMail() throws Exception {
        registerMailApp("com.mail.b", "B Mail");
        // B is registered before A, yet row 0 is A Mail, so the list is not kept in registration
        // order.
        registerMailApp("com.mail.a", "A Mail");
        IntentChooserDialogFragment chooser = openChooser();
        assertEquals(2, chooser.intentList.getCount());

        // Builds row 0 straight from the adapter and clicks it, which runs sendMail for that app.
        chooser.intentList.getAdapter().getView(0, null, chooser.intentList).performClick();
        idle();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mail.a", mail.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Icon request (1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Clock: com.clock/.Main\n", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Once the mail has started, the chooser fragment has been dismissed and removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("com.material.dashboard.intent.chooser"));
    }

    @Test
    public void chooserWithoutMailAppSaysSo() throws Exception {
        IntentChooserDialogFragment chooser = openChooser();
        assertEquals(activity.getString(R.string.no_email_app), chooser.noAppText.getText().toString());
        // With no mail app registered, the no_email_app message shows and the list stays empty.
        assertFalse(chooser.intentList.getCount() > 0);
    }
}
