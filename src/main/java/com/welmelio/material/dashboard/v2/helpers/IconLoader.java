/*
 * Static helper that reads icon drawable ids from array resources through the application context
 * stored by init, which must run first. loadIconIds resolves a section index in
 * icons_section_lists to a nested array and copies out its ids. getIconCount does a full load just
 * to count them.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.res.TypedArray;

import com.welmelio.donate.belleui.R;

public class IconLoader {
    private static Context context;

    public static void init(Context context) {
        IconLoader.context = context.getApplicationContext();
    }

    //the drawable ids listed for one section of R.array.icons_section
    public static int[] loadIconIds(int section) {
        TypedArray lists = context.getResources().obtainTypedArray(R.array.icons_section_lists);
        // An index with no resource gives id 0, and obtainTypedArray then throws
        // Resources.NotFoundException.
        TypedArray icons = context.getResources().obtainTypedArray(lists.getResourceId(section, 0));
        int[] ids = new int[icons.length()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = icons.getResourceId(i, 0);
        // Both arrays are recycled only after every id has been copied out.
        icons.recycle();
        lists.recycle();
        return ids;
    }

    public static int getIconCount(int section) {
        return loadIconIds(section).length;
    }

    public static int getIconId(String name) {
        // Returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
