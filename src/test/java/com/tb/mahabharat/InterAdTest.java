package com.tb.mahabharat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterAdTest {

    @Test
    public void displayInterstitialHandsControlBackWithAndWithoutAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] calls = {0};
        InterAd.MyCallback callback = new InterAd.MyCallback() {
            @Override
            public void callbackCall() {
                calls[0]++;
            }
        };
        // A fresh instance rather than getInstance, so no ad loaded earlier into the shared one
        // changes the first count.
        InterAd ad = new InterAd();
        ad.displayInterstitial(activity, callback);
        assertEquals("none loaded: called back at once", 1, calls[0]);
        ad.loadintertialads(activity);
        ad.displayInterstitial(activity, callback);
        ad.displayInterstitial(activity, callback);
        assertEquals("each shown ad calls back when closed", 3, calls[0]);
    }
}
