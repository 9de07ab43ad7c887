package com.tb.mahabharat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad shown between screens, and the connection check with its alert.
 */
public class InterAd {
    private static InterAd instance;
    private InterstitialAd interstitialAd;
    private MyCallback callback;

    public static InterAd getInstance() {
        if (instance == null) {
            instance = new InterAd();
        }
        return instance;
    }

    public void loadintertialads(Activity activity) {
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(activity.getString(R.string.InterstitialAd));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is loaded at once, then the screen that waited goes on.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                callback.callbackCall();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Shows a loaded ad and calls back when it is closed; with none loaded, calls back at once.
    public void displayInterstitial(Context context, MyCallback callback) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            this.callback = callback;
            interstitialAd.show();
        } else {
            callback.callbackCall();
        }
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void alert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public interface MyCallback {
        void callbackCall();
    }
}
