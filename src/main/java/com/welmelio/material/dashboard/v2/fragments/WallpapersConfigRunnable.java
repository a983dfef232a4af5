/*
 * Packages a call to FragmentWallpapers.configChange together with the configuration captured when
 * create is called, so the work can be handed to anything that takes a Runnable and run later with
 * that same configuration.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.content.res.Configuration;

final class WallpapersConfigRunnable implements Runnable {
    private final FragmentWallpapers wallpapers;
    private final Configuration configuration;

    private WallpapersConfigRunnable(FragmentWallpapers wallpapers, Configuration configuration) {
        this.wallpapers = wallpapers;
        this.configuration = configuration;
    }

    public static Runnable create(FragmentWallpapers wallpapers, Configuration configuration) {
        return new WallpapersConfigRunnable(wallpapers, configuration);
    }

    @Override
    public void run() {
        wallpapers.configChange(configuration);
    }
}
