package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for AppApiInterface. The base URL is the server URL that the splash
 * stored from Remote Config, or Constant.APISERVER_URL before one was stored.
 */
public class AppApiClient {

    public static Retrofit getClient(Context context) {
        String baseUrl = Pref.getVideoeWebService(context);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = Constant.APISERVER_URL;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
