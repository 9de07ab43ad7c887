/*
 * Both buttons and the first start go through show(), which replaces whatever fragment is in
 * R.id.container with a new instance, so every switch rebuilds that fragment and rereads its data.
 */
package com.tb.mahabharat;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The main screen: the video list first, and two buttons that switch between it and the
 * characters.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new VideoFragment());
            }
        });
        findViewById(R.id.btnCharacters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new CharacterFragment());
            }
        });
        // On recreation the fragment manager restores the shown fragment itself; adding one again
        // would replace it with a fresh video list.
        if (savedInstanceState == null) {
            show(new VideoFragment());
        }
    }

    private void show(Fragment fragment) {
        // Nothing is added to the back stack, so Back leaves the activity instead of returning to
        // the other list; commit runs later on the main looper, which is why the tests idle it
        // after a click.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
