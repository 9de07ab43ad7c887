/*
 * Plays one video from VideoFragment.array_video in an embedded YouTube player, with the same list
 * below it for switching. initView takes the start index from the "position" extra and marks that
 * entry current. It then builds a Customadapter over the static list and initializes the player,
 * whose onReady loads the video at the current position. A list tap updates position, initializes
 * the player again, and refreshes the title and flags before notifying the adapter. Without
 * connectivity onCreate only shows the InterAd alert, so the view fields stay null, which the
 * lifecycle null checks allow for.
 */
package com.tb.mahabharat;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class PlayVideoActivity extends AppCompatActivity {

    YouTubePlayerView youTubePlayerView;
    @Nullable
    private YouTubePlayer initializedYouTubePlayer;
    TextView tv_currentplay;
    /**
     * Shared by both listeners and read when onReady fires, not when initialize is called, so the
     * latest tap decides which video loads.
     */
    int position;
    RecyclerView recyclerView;
    Customadapter adapter;
    Customadapter.CatAdapterbigCallback callback;
    Context context;
    private FullScreenManager fullScreenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        fullScreenManager = new FullScreenManager(this);
        context = this;
        if (!InterAd.isInternetOn(context)) {
            InterAd.alert(context);
        } else {
            initView();
        }
    }

    public void initView() {
        // Defaults to 0 when absent. An index outside the static list makes the get calls below
        // throw IndexOutOfBoundsException.
        position = getIntent().getIntExtra("position", 0);
        tv_currentplay = findViewById(R.id.tv_currentplay);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        youTubePlayerView = findViewById(R.id.youtube_player_view);

        getLifecycle().addObserver(youTubePlayerView);
        callback = new Customadapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int pos) {
                // Updated before initializing so the onReady below reads the tapped entry.
                position = pos;
                youTubePlayerView.initialize(new YouTubePlayerInitListener() {
                    @Override
                    public void onInitSuccess(final YouTubePlayer initializedYouTubePlayer) {
                        initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady() {
                                PlayVideoActivity.this.initializedYouTubePlayer = initializedYouTubePlayer;

                                // All three values come from the static list at the current
                                // position.
                                String videoId = VideoFragment.array_video.get(position).getVideoId();
                                int episodeNo = VideoFragment.array_video.get(position).getEpisodeNo();
                                int duration = VideoFragment.array_video.get(position).getDuration();
                                int pref = CustomPref.getPref(context, episodeNo);
                                // Converts a stored percentage to time units: duration 600 with a
                                // stored 25 gives (600*25)/100 = 150. The load call below starts
                                // at 0.
                                int time = (duration * pref) / 100;
                                initializedYouTubePlayer.loadVideo(videoId, 0);
                            }
                        });

                        // Links fullscreen changes of the player view to orientation and
                        // FullScreenManager.
                        addFullScreenListenerToPlayer(initializedYouTubePlayer);


                    }
                }, true);
                tv_currentplay.setText(VideoFragment.array_video.get(position).getTitle());
                // Exactly one entry ends up flagged, so the adapter hides only the card now
                // playing.
                for (int i = 0; i < VideoFragment.array_video.size(); i++) {
                    if (position == i) {
                        VideoFragment.array_video.get(i).setIscurrentclick(true);
                    } else {
                        VideoFragment.array_video.get(i).setIscurrentclick(false);
                    }
                }
                // A full refresh is needed because flags changed in place on many entries of the
                // shared list.
                adapter.notifyDataSetChanged();

            }
        };
        // Flags are set before the adapter exists so the first bind already hides the starting
        // entry.
        for (int i = 0; i < VideoFragment.array_video.size(); i++) {
            if (position == i) {
                VideoFragment.array_video.get(i).setIscurrentclick(true);
            } else {
                VideoFragment.array_video.get(i).setIscurrentclick(false);
            }
        }
        adapter = new Customadapter(PlayVideoActivity.this, VideoFragment.array_video, callback);
        recyclerView.setAdapter(adapter);

        tv_currentplay.setText(VideoFragment.array_video.get(position).getTitle());
        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        PlayVideoActivity.this.initializedYouTubePlayer = initializedYouTubePlayer;

                        String videoId = VideoFragment.array_video.get(position).getVideoId();
                        int episodeNo = VideoFragment.array_video.get(position).getEpisodeNo();
                        int duration = VideoFragment.array_video.get(position).getDuration();
                        int pref = CustomPref.getPref(context, episodeNo);
                        int time = (duration * pref) / 100;
                        initializedYouTubePlayer.loadVideo(videoId, 0);
                    }
                });

                addFullScreenListenerToPlayer(initializedYouTubePlayer);


            }
        }, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is torn down; null when initView never ran.
        if (youTubePlayerView != null)
            youTubePlayerView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (initializedYouTubePlayer != null) {
            initializedYouTubePlayer.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Closes the player's open menu when the configuration changes, such as the rotation done
        // for fullscreen.
        if (youTubePlayerView != null)
            youTubePlayerView.getPlayerUIController().getMenu().dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen; only a back press outside fullscreen closes the activity.
        if (youTubePlayerView != null && youTubePlayerView.isFullScreen())
            youTubePlayerView.exitFullScreen();
        else
            super.onBackPressed();
    }


    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering fullscreen forces landscape, and leaving it restores portrait, before
                // the window flags change.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenManager.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenManager.exitFullScreen();
            }
        });
    }

    /**
     * Puts a pause icon in the player's first custom action slot; tapping it pauses the given
     * player when it is non-null.
     */
    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {
        Drawable icon = ContextCompat.getDrawable(context,R.drawable.ic_pause_36dp);

        youTubePlayerView.getPlayerUIController().setCustomAction1(icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(youTubePlayer != null)
                    youTubePlayer.pause();
            }
        });
    }

    /**
     * Hides that custom action without removing its listener.
     */
    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction1(false);
    }

}
