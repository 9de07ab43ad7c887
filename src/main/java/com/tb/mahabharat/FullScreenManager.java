/*
 * Sets the whole system-UI flag set of the activity's decor view at once: entering full screen
 * hides the status and navigation bars, and exiting replaces every flag with
 * SYSTEM_UI_FLAG_VISIBLE, clearing any flag that was set elsewhere.
 */
package com.tb.mahabharat;

import android.app.Activity;
import android.view.View;

/**
 * Hides the system bars while the player is full screen, and shows them again after.
 */
public class FullScreenManager {
    private final Activity activity;

    public FullScreenManager(Activity activity) {
        this.activity = activity;
    }

    public void enterFullScreen() {
        // The LAYOUT flags lay the content out as if the bars were already gone, so it does not
        // jump when they hide; IMMERSIVE_STICKY lets a swipe show them briefly without leaving the
        // mode.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exitFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
