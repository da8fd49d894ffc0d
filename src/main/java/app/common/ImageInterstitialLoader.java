/*
 * Load callback for the image screen's interstitial. On success it stores the ad in the fragment,
 * where ImageClickListener can show it, and attaches a full-screen callback that clears that field
 * after display. On failure it sets the field to null, so taps skip the ad.
 */
package app.common;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ImageInterstitialLoader extends InterstitialAdLoadCallback {

    public final ImageFragment fragment;

    public ImageInterstitialLoader(ImageFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.i("admob", "onAdLoaded");

        fragment.interstitialAd = ad;
        ad.setFullScreenContentCallback(new ImageFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("admob", loadAdError.toString());
        fragment.interstitialAd = null;
    }
}
