/*
 * Typed getters and setters over one private SharedPreferences file, with each getter and setter
 * pair sharing a key and a default. Setters use apply, so later getters see the new value at once
 * while the disk write happens in the background. NAME is package-visible so DataManager can clear
 * the same file.
 */
package com.welmelio.material.dashboard.v2.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    static final String NAME = "dashboard_prefs";
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean isDarkTheme() {
        return prefs.getBoolean("dark_theme", false);
    }

    public void setDarkTheme(boolean dark) {
        prefs.edit().putBoolean("dark_theme", dark).apply();
    }

    public boolean isNavbarTheme() {
        return prefs.getBoolean("navbar_theme", false);
    }

    public void setNavbarTheme(boolean navbar) {
        prefs.edit().putBoolean("navbar_theme", navbar).apply();
    }

    //true until the user hides the launcher icon
    public boolean isHideShow() {
        return prefs.getBoolean("hide_show", true);
    }

    public void setHideShow(boolean show) {
        prefs.edit().putBoolean("hide_show", show).apply();
    }

    public String getWallsLocation() {
        // With nothing stored under "walls_location", this returns "walls_directory".
        return prefs.getString("walls_location", "walls_directory");
    }

    /**
     * Defaults to false; FragmentWallpapers sets it back to false on each refresh.
     */
    public boolean isScheduledRefresh() {
        return prefs.getBoolean("scheduled_refresh", false);
    }

    public void setScheduledRefresh(boolean scheduled) {
        prefs.edit().putBoolean("scheduled_refresh", scheduled).apply();
    }
}
