// Stand-in for the YouTube player library, which no registry here serves. A black view that plays
// nothing; it keeps full-screen state and calls its listeners as the player does: init success, then ready.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final YouTubePlayer player = new YouTubePlayer();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final PlayerUIController controller = new PlayerUIController();
    private boolean fullScreen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        listener.onInitSuccess(player);
        player.ready();
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                listener.onYouTubePlayerEnterFullScreen();
            }
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }

    public void release() {
        player.pause();
        fullScreenListeners.clear();
    }

    public PlayerUIController getPlayerUIController() {
        return controller;
    }

    // The stand-in draws no controls, so a custom action is not shown.
    public static class PlayerUIController {
        private final Menu menu = new Menu();

        public Menu getMenu() {
            return menu;
        }

        public void setCustomAction1(Drawable icon, OnClickListener listener) {
        }

        public void showCustomAction1(boolean show) {
        }
    }

    // The stand-in opens no menu, so there is nothing to dismiss.
    public static class Menu {
        public void dismiss() {
        }
    }
}
