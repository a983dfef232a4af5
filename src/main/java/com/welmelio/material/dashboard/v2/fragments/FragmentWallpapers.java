/*
 * Screen showing the wallpaper feed in a grid of two columns, or three in landscape. Loading
 * starts in onActivityCreated and again through refreshWallpapers, both by running a
 * WallpapersLoadTask that is given this fragment and the feed URL from resources. The swipe
 * listener and a configuration runnable are built from this fragment. Configuration changes are
 * handled by posting that runnable to the grid, so it runs on a later turn of the UI thread.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.applications.MaterialDashboard;
import com.welmelio.material.dashboard.v2.adapters.WallpapersAdapter;

public class FragmentWallpapers extends Fragment {

    /**
     * Records whether a refresh is in progress; refreshWallpapers sets it, and setSwipeRefreshing
     * keeps it in step with the spinner.
     */
    boolean refreshing;
    View progress;
    SwipeRefreshLayout swipe;
    TextView empty;
    WallpapersAdapter adapter;
    RecyclerView wallpapergrid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallpapers, container, false);
        progress = v.findViewById(R.id.progress);
        swipe = (SwipeRefreshLayout) v.findViewById(R.id.swipe);
        empty = (TextView) v.findViewById(R.id.empty);
        wallpapergrid = (RecyclerView) v.findViewById(R.id.wallpapers_grid);

        // This span count of 2 is replaced at once by configChange with the current orientation.
        wallpapergrid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        configChange(getResources().getConfiguration());
        swipe.setOnRefreshListener(WallpapersRefreshListener.create(this));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getResources needs the fragment attached, which holds by the time onActivityCreated
        // runs.
        new WallpapersLoadTask(this, getResources().getString(R.string.wallpapers_json_url)).execute();
    }

    void refreshWallpapers() {
        //a scheduled refresh runs once
        MaterialDashboard.prefs.setScheduledRefresh(false);
        refreshing = true;
        new WallpapersLoadTask(this, getResources().getString(R.string.wallpapers_json_url)).execute();
    }

    /**
     * Sets the spinner and the flag to the same value, then optionally starts a load. For example,
     * (swipe, false, true) hides the spinner, but refreshWallpapers then sets refreshing back to
     * true.
     */
    void setSwipeRefreshing(SwipeRefreshLayout swipe, boolean refreshing, boolean startRefresh) {
        swipe.setRefreshing(refreshing);
        this.refreshing = refreshing;
        if (startRefresh)
            refreshWallpapers();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Needs wallpapergrid, which is assigned only in onCreateView.
        wallpapergrid.post(WallpapersConfigRunnable.create(this, newConfig));
    }

    //more columns in landscape
    void configChange(Configuration config) {
        ((GridLayoutManager) wallpapergrid.getLayoutManager())
                .setSpanCount(config.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
    }
}
