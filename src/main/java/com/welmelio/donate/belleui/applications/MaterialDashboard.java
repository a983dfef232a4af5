/*
 * Application subclass that, when the process starts, builds the shared preferences, cache and
 * data manager into public static fields and initialises the icon loader. Other classes such as
 * DataManager and FragmentWallpapers reach these objects through the static fields without needing
 * a context.
 */
package com.welmelio.donate.belleui.applications;

import android.app.Application;

import com.welmelio.material.dashboard.v2.helpers.Cache;
import com.welmelio.material.dashboard.v2.helpers.DataManager;
import com.welmelio.material.dashboard.v2.helpers.IconLoader;
import com.welmelio.material.dashboard.v2.helpers.Preferences;

public class MaterialDashboard extends Application {
    public static Preferences prefs;
    public static Cache cache;
    public static DataManager dataManager;
    public static boolean restartPending;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new Preferences(this);
        cache = new Cache(this);
        dataManager = new DataManager(this);
        // IconLoader methods read the static context set here, so calling them before this line
        // throws.
        IconLoader.init(this);
    }
}
