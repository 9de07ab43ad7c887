/*
 * Drives MainActivity under Robolectric. The first test seeds three videos out of order through
 * DBHelper, then checks episode order, that a tap starts PlayVideoActivity with the row's
 * position, and that switching lists rebuilds the video list from the database. The second uses
 * the characters created from characters.sql and follows a tap through to StoryActivity's text.
 * laidOut and text are shared with PlayVideoActivityTest.
 */
package com.tb.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tb.mahabharat.Database.DBHelper;
import com.tb.mahabharat.Model.VideoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * RecyclerView creates rows only after measure and layout; a fixed 480 by 800 pixels gives
     * room for every row these tests read, so getChildCount counts bound rows.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void videosInEpisodeOrderAndTapOpensPlayer() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.open();
        // Inserted as 3, 1, 2 so that rows 0 to 2 reading Episode 1 to 3 shows the ORDER BY at
        // work.
        for (int episode : new int[]{3, 1, 2}) {
            VideoData video = new VideoData();
            video.setVideoId("id" + episode);
            video.setTitle("Episode " + episode);
            video.setEpisodeNo(episode);
            // Each insert sits in its own transaction, which endTransaction commits.
            db.beginTransaction();
            db.insertVideoData(video);
            db.endTransaction();
        }
        // The rows must be stored before setup, because VideoFragment reads them in onResume
        // during it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = laidOut((RecyclerView) main.findViewById(R.id.recyclerView));
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("Episode " + (i + 1), text(list.getChildAt(i), R.id.tvName));
        }
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));

        main.findViewById(R.id.btnCharacters).performClick();
        // Runs the fragment replacement, which commit only posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The characters list has no R.id.recyclerView, so null proves the video fragment was
        // replaced.
        assertEquals(null, main.findViewById(R.id.recyclerView));
        main.findViewById(R.id.btnVideos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new VideoFragment rereads the same database and shows the same three rows.
        assertEquals(3, laidOut((RecyclerView) main.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void charactersUnderHeadersAndTapShowsStory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnCharacters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = laidOut((RecyclerView) main.findViewById(R.id.recycler));
        // Row 1 is the second header in the list.
        View pandavas = list.getChildAt(1);
        assertEquals("Pandavas", text(pandavas, R.id.txtHeader));
        ViewGroup items = pandavas.findViewById(R.id.lltItems);
        assertEquals(3, items.getChildCount());
        // The item text is the name after a U+25CF bullet and a space; StoryActivity shows the
        // bare name.
        assertEquals("\u25CF Arjuna", text(items.getChildAt(1), R.id.txtName));

        items.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CHARACTER", next.getStringExtra("type"));
        // Building StoryActivity from the recorded intent passes along the Id and type extras the
        // tap set.
        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, next).setup().get();
        assertEquals("Arjuna", text(story.getWindow().getDecorView(), R.id.txtName));
        assertEquals(true, text(story.getWindow().getDecorView(), R.id.tvStory).contains("archer"));
    }
}
