/*
 * Robolectric tests for the wallpapers section, run against a local HTTP server that serves a JSON
 * feed on the port and path of the wallpapers URL resource. Tests change the served feed or status
 * through fields that the handler reads on each request. They open the section with showSection,
 * then poll until the grid has the expected number of cells and no refresh is running. They cover
 * caching, refresh, a one-time scheduled refresh, landscape columns, a server error and
 * BaseStore's recovery after a half-written file.
 */
package com.welmelio.material.dashboard.v2.fragments;

import static com.welmelio.donate.belleui.Screens.idle;
import static com.welmelio.donate.belleui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;

import com.sun.net.httpserver.HttpServer;
import com.welmelio.donate.belleui.R;
import com.welmelio.donate.belleui.activities.StartActivity;
import com.welmelio.donate.belleui.applications.MaterialDashboard;
import com.zalneren.io.file.store.config.StoreOptions;
import com.zalneren.io.file.store.impl.BaseStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    private static final String TWO = "{\"Wallpapers\":[{\"name\":\"Sea\",\"author\":\"Ann\",\"url\":\"http://localhost/sea.jpg\"},"
            + "{\"name\":\"Hills\",\"author\":\"Bob\",\"url\":\"http://localhost/hills.jpg\"}]}";
    /**
     * Replacing the closing "]}" of TWO appends a third entry, so THREE holds the same two
     * wallpapers plus Sky.
     */
    private static final String THREE = TWO.replace("]}", ",{\"name\":\"Sky\",\"author\":\"Cid\",\"url\":\"http://localhost/sky.jpg\"}]}");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Both fields are read on every request, so a test can change the response between loads.
     */
    private String feed = TWO;
    private int status = 200;

    //the feed is served on the port the URL setting names
    @Before
    public void serveFeed() throws Exception {
        // Only the port and path of the resource URL are used, and the server always binds to
        // localhost.
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.wallpapers_json_url));
        server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            // The exact body length is given, so the client reads a fixed-length response; this
            // holds for the 500 status too.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private FragmentWallpapers open() throws Exception {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        FragmentWallpapers wallpapers = new FragmentWallpapers();
        // showSection puts the fragment into the content frame on the back stack, and idling
        // commits it.
        activity.showSection(wallpapers);
        idle();
        return wallpapers;
    }

    private void waitForCells(FragmentWallpapers wallpapers, int count) throws Exception {
        // Waits until the adapter exists, the grid shows exactly count cells and refreshing is
        // false, so no assertion runs against a half-finished load.
        waitFor(() -> wallpapers.adapter != null && wallpapers.wallpapergrid.getChildCount() == count && !wallpapers.refreshing);
    }

    @Test
    public void firstLoadShowsTheFeedAndCachesIt() throws Exception {
        waitForCells(open(), 2);
        // The fetched feed is now in the cache, and its Wallpapers array holds both entries.
        assertEquals(2, MaterialDashboard.cache.getJson().getJSONArray("Wallpapers").length());

        //with the server gone a new screen shows the cached list
        server.stop(0);
        waitForCells(open(), 2);
    }

    @Test
    public void refreshFetchesTheNewFeedAndKeepsTheEntries() throws Exception {
        FragmentWallpapers wallpapers = open();
        waitForCells(wallpapers, 2);
        // A cache entry that is not a wallpaper is added before the refresh and must survive it.
        MaterialDashboard.cache.addEntry("icon", "requested");

        feed = THREE;
        // Triggers a refresh through the listener without any swipe gesture.
        WallpapersRefreshListener.create(wallpapers).onRefresh();
        waitForCells(wallpapers, 3);
        assertEquals(3, MaterialDashboard.cache.getJson().getJSONArray("Wallpapers").length());
        // The entry added earlier is still first in the cache after the feed was replaced.
        assertEquals("requested", MaterialDashboard.cache.getEntries().get(0).getValue());
    }

    @Test
    public void scheduledRefreshRunsOnce() throws Exception {
        // With the flag set and the server already serving three entries, opening the section
        // loads the new feed. The flag is false afterwards, so this refresh happens only once.
        MaterialDashboard.prefs.setScheduledRefresh(true);
        feed = THREE;
        waitForCells(open(), 3);
        assertFalse(MaterialDashboard.prefs.isScheduledRefresh());
    }

    @Test
    public void landscapeShowsMoreColumns() throws Exception {
        FragmentWallpapers wallpapers = open();
        waitForCells(wallpapers, 2);
        Configuration landscape = new Configuration(wallpapers.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Passing the landscape configuration to the activity makes the grid rebuild with 3
        // columns.
        wallpapers.getActivity().onConfigurationChanged(landscape);
        idle();
        assertEquals(3, ((GridLayoutManager) wallpapers.wallpapergrid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void serverErrorWithEmptyCacheSaysSo() throws Exception {
        // A 500 status with nothing cached leaves no list to show, so a toast reports the failure.
        status = 500;
        open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The wallpapers could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeReadsTheBackupAfterAnInterruptedWrite() throws Exception {
        File file = new File(folder.getRoot(), "cache.json");
        File backup = new File(folder.getRoot(), "cache.json.bak");
        // On the second write, the first file becomes the backup, the new text is written and the
        // backup is deleted, so read returns the new text.
        BaseStore store = new BaseStore(file, backup, new StoreOptions(StandardCharsets.UTF_8));
        store.write("{\"old\":1}");
        store.write("{\"new\":2}");
        assertEquals("{\"new\":2}", store.read());

        //a write that stopped half-way: the old content moved to the backup, the new file cut short
        file.renameTo(backup);
        // Only the start of the new text is written, so the main file alone is not valid JSON.
        Files.write(file.toPath(), "{\"ne".getBytes(StandardCharsets.UTF_8));
        // read finds the backup, deletes the cut-short file, renames the backup back and returns
        // its full content, so the backup is gone afterwards.
        assertEquals("{\"new\":2}", store.read());
        assertFalse(backup.exists());
    }
}
