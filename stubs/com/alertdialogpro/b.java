/*
 * Stand-in for AlertDialogPro's builder (com.alertdialogpro is not served anywhere reachable):
 * only the members the app calls, handing the work on to appcompat's AlertDialog (a_2).
 */
package com.alertdialogpro;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class b {
    private final a_2 dialog;

    public b(Context context) {
        dialog = new a_2(context);
    }

    //title
    public b a(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    //message
    public b b(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    //positive button
    public b a(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    //negative button
    public b b(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    public b a(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    //single-choice list: the listener is told the picked index
    public b a(String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        ListView list = new ListView(dialog.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(checkedItem, true);
        list.setOnItemClickListener((parent, view, position, id) -> listener.onClick(dialog, position));
        dialog.setView(list);
        return this;
    }

    //content view
    public b e(int layoutRes) {
        dialog.setView(LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null));
        return this;
    }

    public a_2 a() {
        return dialog;
    }

    public a_2 b() {
        dialog.show();
        return dialog;
    }
}
