package app.common;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * 插页式广告的全屏回调
 */
public class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdLoadCallback loadCallback;

    public AdFullScreenCallback(AdLoadCallback adLoadCallback) {
        loadCallback = adLoadCallback;
    }

    /**
     * 用户点击广告时调用
     */
    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d("admob", "Ad was clicked.");
    }

    /**
     * 全屏广告关闭时回调
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("admob", "Ad dismissed fullscreen content.");
        // With the reference cleared, a later translate tap only logs "not loaded" until a new ad
        // is stored.
        loadCallback.fragment.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        // Called when ad fails to show.
        Log.e("admob", "Ad failed to show fullscreen content.");
        // Cleared here too, so an ad that failed to show is not tried again.
        loadCallback.fragment.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("admob", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("admob", "Ad showed fullscreen content.");
    }
}
