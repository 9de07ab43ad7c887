/*
 * Opens a DBHelper in onCreateView and keeps it until onDestroy. onResume rereads the videos into
 * the static array_video and attaches a new adapter over it. A tap shows an alert when there is no
 * connection; otherwise it goes through InterAd's interstitial, and only that callback starts
 * PlayVideoActivity with the tapped position, an index into array_video.
 */
package com.tb.mahabharat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tb.mahabharat.Database.DBHelper;
import com.tb.mahabharat.Model.VideoData;

import java.util.ArrayList;

/**
 * Lists the stored videos in episode order. A tap plays that entry in PlayVideoActivity, which
 * reads the same array_video.
 */
public class VideoFragment extends Fragment {

    /**
     * Assigned a new list on each onResume rather than cleared, so a reference taken earlier keeps
     * the old entries.
     */
    public static ArrayList<VideoData> array_video = new ArrayList<VideoData>();
    RecyclerView recycler;
    Context context;
    DBHelper db = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_fragment, container, false);
        context = getActivity();
        // onResume uses db and recycler, which works because onCreateView runs before it.
        db = new DBHelper(context);
        db.open();
        recycler = view.findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read anew on each return, so that the entry the player hid is shown again.
        array_video = db.getVideoList();
        recycler.setAdapter(new Customadapter(getActivity(), array_video, new Customadapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(final int position) {
                // With no connection neither an ad nor the player is started.
                if (!InterAd.isInternetOn(context)) {
                    InterAd.alert(context);
                } else {
                    InterAd.getInstance().displayInterstitial(context, new InterAd.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // The position indexes array_video as read in this onResume; position
                            // 1 plays the second entry.
                            startActivity(new Intent(context, PlayVideoActivity.class).putExtra("position", position));
                        }
                    });
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the open in onCreateView.
        db.close();
    }
}
