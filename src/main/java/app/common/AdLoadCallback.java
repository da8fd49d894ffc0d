/*
 * Receives the result of an interstitial load started by Tab1Fragment and writes the ad, or null
 * on failure, into that fragment's interstitialAd field, which the translate button reads before
 * showing an ad.
 */
package app.common;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * 插页式广告加载回调
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Tab1Fragment fragment;

    public AdLoadCallback(Tab1Fragment tab1Fragment) {
        fragment = tab1Fragment;
    }

    /**
     * 如果成功，返回加载的广告。
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The interstitialAd reference will be null until an ad is loaded.
        Log.i("admob", "onAdLoaded");
        fragment.interstitialAd = ad;
        // This load callback is passed to the full-screen handler so that handler can reach the
        // same fragment and null its ad field once the ad closes or fails to show.
        ad.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }

    /**
     * 如果加载广告失败，返回广告失败对象
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        Log.d("admob", adError.toString());
        fragment.interstitialAd = null;
    }
}
