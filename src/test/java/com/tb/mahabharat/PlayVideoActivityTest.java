/*
 * Drives PlayVideoActivity over a hand-built array_video of three entries, without the database.
 * The first test starts at position 1, switches to row 0 with a tap, enters full screen, leaves it
 * with Back, then pauses and finishes with a second Back. The second test starts with no network
 * and no position extra and only requires Back and destroy not to throw.
 */
package com.tb.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.tb.mahabharat.Model.VideoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @Test
    public void playsSwitchesGoesFullScreenAndPauses() throws Exception {
        // The activity reads this static list, so setting it directly stands in for the database;
        // entry i has videoId "id" + i and title "Episode " + i.
        VideoFragment.array_video = new ArrayList<VideoData>();
        for (int i = 0; i < 3; i++) {
            VideoData video = new VideoData();
            video.setVideoId("id" + i);
            video.setTitle("Episode " + i);
            VideoFragment.array_video.add(video);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("position", 1);
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity activity = controller.get();
        // The player field is private, so it is read by reflection under this exact name.
        Field field = PlayVideoActivity.class.getDeclaredField("initializedYouTubePlayer");
        field.setAccessible(true);
        YouTubePlayer player = (YouTubePlayer) field.get(activity);
        TextView title = activity.findViewById(R.id.tv_currentplay);
        RecyclerView list = MainActivityTest.laidOut((RecyclerView) activity.findViewById(R.id.recyclerView));
        assertEquals("id1", player.getVideoId());
        assertEquals("Episode 1", title.getText().toString());
        // The playing entry's row is hidden and the others stay visible.
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());

        list.getChildAt(0).performClick();
        // Laid out again so the rows are rebound with the new playing entry.
        MainActivityTest.laidOut(list);
        assertEquals("id0", player.getVideoId());
        assertEquals("Episode 0", title.getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());

        YouTubePlayerView view = activity.findViewById(R.id.youtube_player_view);
        View decor = activity.getWindow().getDecorView();
        view.enterFullScreen();
        // Entering full screen turns the activity to landscape and sets the full-screen system-UI
        // flag.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // With the player full screen, Back only leaves full screen and keeps the activity open.
        activity.onBackPressed();
        assertFalse(view.isFullScreen());
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Exactly SYSTEM_UI_FLAG_VISIBLE, so every full-screen flag was cleared, not just some of
        // them.
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());

        // Pausing the activity stops playback.
        controller.pause();
        assertFalse(player.isPlaying());
        // Outside full screen, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutConnectionBackAndCloseDoNotCrash() {
        // No active network, so the activity must cope without a connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // No intent extras, so no position is given either.
        ActivityController<?> controller = Robolectric.buildActivity(PlayVideoActivity.class).setup();
        controller.get().onBackPressed();
        controller.destroy();
    }
}
