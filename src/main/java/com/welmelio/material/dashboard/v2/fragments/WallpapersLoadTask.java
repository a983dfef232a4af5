/*
 * Loads the wallpaper list on a background thread and then shows it in the wallpapers fragment's
 * grid. A normal load reuses the cached JSON when it already holds wallpapers; a refresh, or a
 * cache with none, fetches the feed from the given URL, saves it to the shared cache and parses
 * the stored JSON again. The fragment's refreshing flag decides both the data source and whether
 * the progress view or the swipe indicator shows activity. The parsed Wallpaper is kept in a field
 * so the result step on the main thread can build the grid adapter from it.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.applications.MaterialDashboard;
import com.welmelio.material.dashboard.v2.adapters.WallpapersAdapter;
import com.welmelio.material.dashboard.v2.helpers.LogTags;
import com.welmelio.material.dashboard.v2.items.IconEntry;
import com.welmelio.material.dashboard.v2.items.Wallpaper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

class WallpapersLoadTask extends AsyncTask<String, Boolean, Boolean> {
    /**
     * Feed address, fetched only when the cache has no wallpapers or a refresh is running.
     */
    final String url;
    final FragmentWallpapers fragment;
    /**
     * Written on the worker thread and read in showResult; it is null after a refresh whose
     * rebuilt cache holds no wallpapers.
     */
    Wallpaper wallpaper;

    WallpapersLoadTask(FragmentWallpapers fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // During a swipe refresh the swipe indicator already shows activity, so the progress view
        // is used only for a normal load.
        if (!fragment.refreshing)
            fragment.progress.setVisibility(View.VISIBLE);
    }

    protected Boolean loadWallpaper(String... urls) {
        Boolean success = false;

        // A task cancelled before it starts does no work and reports failure.
        if (!isCancelled()) {
            try {

                JSONObject cache = MaterialDashboard.cache.getJson();

                // The cache is used only when it holds at least one wallpaper and no refresh is
                // running; for example, three cached entries on a normal open mean no network
                // call. The whole cache object is parsed as a Wallpaper, not just the array.
                if (cache.getJSONArray("Wallpapers").length() > 0 && !fragment.refreshing) {

                    wallpaper = LoganSquare.parse(cache.toString(), Wallpaper.class);

                } else {

                    URL feedUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) feedUrl.openConnection();
                    // An empty Accept-Encoding header keeps the server from sending a compressed
                    // body.
                    conn.setRequestProperty("Accept-Encoding", "");
                    conn.setRequestMethod("GET");
                    // Only connecting is limited to 15 seconds; no read timeout is set on the
                    // connection.
                    conn.setConnectTimeout(15000);

                    // Any status other than 200 logs and returns false at once, so the wallpaper
                    // field keeps whatever it held before.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        InputStream in = new BufferedInputStream(conn.getInputStream());
                        wallpaper = LoganSquare.parse(in, Wallpaper.class);

                        if (fragment.refreshing) {
                            // Rebuild the cache from the fresh data and put the saved entries back
                            List<IconEntry> list = MaterialDashboard.cache.getEntries();
                            // The entries must be read before clear wipes them, and they are added
                            // back only after the new wallpapers are saved.
                            MaterialDashboard.cache.clear();
                            MaterialDashboard.cache.saveWallpaper(wallpaper);

                            for (IconEntry entry : list) {
                                MaterialDashboard.cache.addEntry(entry.getKey(), entry.getValue());
                            }

                            JSONObject rebuilt = MaterialDashboard.cache.getJson();

                            // When the rebuilt cache has no wallpapers the field becomes null, and
                            // showResult then shows its problem toast instead of a grid.
                            if (rebuilt.getJSONArray("Wallpapers").length() > 0) {

                                wallpaper = LoganSquare.parse(rebuilt.toString(), Wallpaper.class);

                            } else wallpaper = null;
                        } else {

                            // The fresh feed is parsed again from the cache JSON, so a first load
                            // shows the same data a later cached load would read.
                            MaterialDashboard.cache.saveWallpaper(wallpaper);
                            wallpaper = LoganSquare.parse(MaterialDashboard.cache.getJson().toString(), Wallpaper.class);
                        }

                    } else {
                        Log.d(LogTags.getTag(), "Connection Error");
                        return false;
                    }
                }
                // Reached only without an exception; a network error or a missing "Wallpapers"
                // key, which makes getJSONArray throw, leaves success false.
                success = true;

            } catch (Exception e) {
                Log.d(LogTags.getTag(), Log.getStackTraceString(e));
            }
        }

        return success;
    }

    protected void showResult(Boolean result) {
        // Calls the base class directly because this method is itself invoked from onPostExecute.
        super.onPostExecute(result);
        try {
            // Stops whichever indicator was used for this load; an error here is only logged so
            // the result handling below still runs.
            if (!fragment.refreshing)
                fragment.progress.setVisibility(View.GONE);
            else
                fragment.setSwipeRefreshing(fragment.swipe, false, false);
        } catch (Exception e) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }

        try {
            if (result) {

                if (fragment.empty.getVisibility() == View.VISIBLE)
                    fragment.empty.setVisibility(View.GONE);

                // Success can still leave wallpaper null after a refresh with an empty rebuilt
                // cache, and that case gets a toast instead of an adapter.
                if (wallpaper != null) {

                    fragment.adapter = new WallpapersAdapter(fragment.getActivity(), wallpaper);
                    fragment.wallpapergrid.setAdapter(fragment.adapter);

                    // With a scheduled refresh set in preferences, the swipe refresh is switched
                    // on again right after the grid is filled and a toast tells the user.
                    if (MaterialDashboard.prefs.isScheduledRefresh()) {
                        fragment.setSwipeRefreshing(fragment.swipe, true, true);
                        Toast.makeText(fragment.getActivity(),
                                fragment.getActivity().getResources().getString(R.string.schedule_refresh), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(fragment.getActivity(), "There's a problem with dashboard, contact developer to fix this", Toast.LENGTH_LONG).show();
                }

            } else {
                // On failure the empty view is shown only if a wallpaper was parsed earlier; the
                // failure toast appears in every failure case.
                if (wallpaper != null)
                    fragment.empty.setVisibility(View.VISIBLE);

                Toast.makeText(fragment.getActivity(),
                        fragment.getActivity().getResources().getString(R.string.load_json_failed),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.d(LogTags.getTag(), Log.getStackTraceString(e));
        }
    }

    @Override
    protected Boolean doInBackground(String[] params) {
        // Runs on the worker thread; all network and cache work happens inside loadWallpaper.
        return loadWallpaper(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }
}
