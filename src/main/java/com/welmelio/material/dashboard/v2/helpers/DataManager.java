package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;

import com.welmelio.donate.belleui.applications.MaterialDashboard;

import java.io.IOException;

public class DataManager {
    private final Context context;

    public DataManager(Context context) {
        this.context = context;
    }

    //clears what the app stores: the preferences and the wallpapers cache
    public void clearAll() throws IOException {
        context.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit().clear().commit();
        MaterialDashboard.cache.clear();
    }
}
