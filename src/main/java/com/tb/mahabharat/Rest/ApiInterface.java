package com.tb.mahabharat.Rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The API server's calls.
 */
public interface ApiInterface {
    // The video list: an object holding a "videos" array.
    @GET("videos.json")
    Call<JsonObject> getVideos();
}
