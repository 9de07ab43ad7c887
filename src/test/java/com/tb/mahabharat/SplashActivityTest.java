/*
 * Runs SplashActivity against a MockWebServer whose address replaces ApiClient.BASE_URL before
 * each test. The cases are a full fetch done twice, an entry missing a key, a server that is down,
 * and no connection. launchAndWait polls up to 200 rounds of 25 ms for the next started activity
 * and can stop early once any toast appears.
 */
package com.tb.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tb.mahabharat.Database.DBHelper;
import com.tb.mahabharat.Rest.ApiClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Filled with n three times, so video(2) has title "Episode 2", videoId "id2" and episodeNo 2.
     */
    static final String VIDEO = "{\"thumbUrl\":\"http://localhost/t.png\",\"title\":\"Episode %d\",\"videoId\":\"id%d\",\"duration\":600,\"episodeNo\":%d}";
    final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Set before the splash is built, as getClient reads BASE_URL on each call.
        ApiClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    static String videos(String... entries) {
        return "{\"videos\":[" + String.join(",", entries) + "]}";
    }

    static String video(int n) {
        return String.format(VIDEO, n, n, n);
    }

    /**
     * A second helper over the same database file sees what the splash stored.
     */
    static int storedVideos() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.open();
        return db.getVideoList().size();
    }

    static Intent launchAndWait(boolean untilToast) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Waiting for a toast ends the wait early in the failure cases, where no activity is ever
        // started.
        for (int n = 0; n < 200 && next == null && !(untilToast && ShadowToast.getLatestToast() != null); n++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void fetchStoresEveryVideoOnceAndOpensMain() throws Exception {
        String body = videos(video(1), video(2), video(3));
        server.enqueue(new MockResponse().setBody(body));
        // One response for each of the two launches.
        server.enqueue(new MockResponse().setBody(body));
        for (int launch = 0; launch < 2; launch++) {
            Intent next = launchAndWait(false);
            assertNotNull("MainActivity not opened", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Still three after the second launch: the stored rows are replaced, not duplicated.
            assertEquals(3, storedVideos());
        }
        // takeRequest returns the first recorded request, which must have asked for videos.json.
        assertEquals("/videos.json", server.takeRequest().getPath());
    }

    @Test
    public void entryWithoutKeyShowsToastAndStays() throws Exception {
        // The second entry lacks "duration"; the first entry is stored before the missing key
        // stops the fetch, hence one stored video.
        server.enqueue(new MockResponse().setBody(videos(video(1), video(2).replace("\"duration\":600,", ""))));
        assertNull(launchAndWait(true));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("duration"));
        assertEquals(1, storedVideos());
    }

    @Test
    public void failedFetchShowsToastAndStays() throws Exception {
        // Shut down before launch, so the request cannot connect.
        server.shutdown();
        assertNull(launchAndWait(true));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noConnectionShowsAlertAndFetchesNothing() throws Exception {
        // With no active network the splash shows the alert and sends no request, so the server
        // counts zero.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(launchAndWait(false));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, server.getRequestCount());
    }
}
