/*
 * Load callback for the news screen's interstitial. On success it stores the ad in the fragment,
 * where the news click listeners can show it, and attaches a full-screen callback that clears that
 * field after display. On failure it sets the field to null, so taps skip the ad.
 */
package app.common;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class NewsInterstitialLoader extends InterstitialAdLoadCallback {

    public final NewsFragment fragment;

    public NewsInterstitialLoader(NewsFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.i("admob", "onAdLoaded");

        fragment.interstitialAd = ad;
        ad.setFullScreenContentCallback(new NewsFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("admob", loadAdError.toString());
        fragment.interstitialAd = null;
    }
}
