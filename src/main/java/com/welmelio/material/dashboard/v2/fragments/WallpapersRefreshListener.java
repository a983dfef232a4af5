/*
 * Starts a wallpaper refresh in FragmentWallpapers each time the user pulls the swipe layout. The
 * private constructor leaves create as the only way to build one, returned as the plain listener
 * interface.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

final class WallpapersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FragmentWallpapers wallpapers;

    private WallpapersRefreshListener(FragmentWallpapers wallpapers) {
        this.wallpapers = wallpapers;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(FragmentWallpapers wallpapers) {
        return new WallpapersRefreshListener(wallpapers);
    }

    @Override
    public void onRefresh() {
        wallpapers.refreshWallpapers();
    }
}
