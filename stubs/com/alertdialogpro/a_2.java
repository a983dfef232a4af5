/*
 * Stand-in for AlertDialogPro's dialog (com.alertdialogpro is not served anywhere reachable):
 * appcompat's AlertDialog, built by the stand-in builder b.
 */
package com.alertdialogpro;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class a_2 extends AlertDialog {
    a_2(Context context) {
        super(context);
    }
}
