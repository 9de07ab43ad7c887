/*
 * Shows a fullscreen splash, initializes ads and preloads an interstitial, then opens the local
 * database. It downloads the video list and stores each entry before moving on to MainActivity.
 * loadVideos calls ApiInterface through Retrofit asynchronously. On an HTTP 200 response it turns
 * the body back into JSON with Gson and reads the "videos" array into VideoData objects. Each one
 * is inserted in its own transaction, then the database is closed and the splash finishes. Without
 * connectivity only the InterAd alert appears and nothing is downloaded.
 */
package com.tb.mahabharat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.tb.mahabharat.Database.DBHelper;
import com.tb.mahabharat.Model.VideoData;
import com.tb.mahabharat.Rest.ApiClient;
import com.tb.mahabharat.Rest.ApiInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private DBHelper db = null;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Android requires window features to be requested before setContentView, which is why the
        // title-bar request comes first.
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this,getResources().getString(R.string.MobileAds));
        context = SplashActivity.this;
        InterAd.getInstance().loadintertialads(SplashActivity.this);
        // db starts null here, so each onCreate creates and opens a new helper.
        if (db == null || !db.isOpen()) {
            db = new DBHelper(SplashActivity.this);
            db.open();

        }

        if (!InterAd.isInternetOn(this)) {
            InterAd.alert(this);
        }
        else
        {
            loadVideos();

        }
    }

    public void loadVideos() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call call = apiService.getVideos();
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                int statusCode = response.code();
                // Any other outcome, including a 2xx code other than 200, does nothing, and the
                // splash stays up.
                if (response.isSuccessful() && statusCode == HttpURLConnection.HTTP_OK) {
                    try {
                        Gson gson = new Gson();
                        // The parsed body is serialized back to JSON text so org.json can pull out
                        // the "videos" array.
                        String body = gson.toJson(response.body());
                        JSONArray jsonVideos = new JSONObject(body).getJSONArray("videos");
                        for (int i = 0; i < jsonVideos.length(); i++) {
                            JSONObject jsonVideo = jsonVideos.getJSONObject(i);
                            VideoData video = new VideoData();
                            video.setThumbUrl(jsonVideo.getString("thumbUrl"));
                            video.setTitle(jsonVideo.getString("title"));
                            video.setVideoId(jsonVideo.getString("videoId"));
                            // A missing or mistyped key throws JSONException, which ends the loop
                            // at that entry and goes to the toast below.
                            video.setDuration(jsonVideo.getInt("duration"));
                            video.setEpisodeNo(jsonVideo.getInt("episodeNo"));
                            // Each video gets its own begin/insert/end sequence instead of one
                            // transaction around the loop.
                            db.beginTransaction();
                              db.insertVideoData(video);
                            db.endTransaction();
                        }
                        db.close();


                        // Reached only after every entry was parsed and inserted and the database
                        // closed; finish removes the splash from the back stack.
                        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                        SplashActivity.this.startActivity(mainIntent);
                        SplashActivity.this.finish();
                    } catch (Exception e) {
                        // A parse or insert error shows its message, and the splash stays on
                        // screen without navigating.
                        Toast.makeText(SplashActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }

            // A failure shows its message, and the splash remains on screen.
            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(SplashActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
