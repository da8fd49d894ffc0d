package app.common;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ImageFullScreenCallback extends FullScreenContentCallback {
    public final ImageInterstitialLoader loader;

    public ImageFullScreenCallback(ImageInterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        // Called when the ad is clicked.
        Log.d("admob", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        loader.fragment.interstitialAd = null;
        Log.d("admob", "Ad dismissed fullscreen content.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        loader.fragment.interstitialAd = null;
        Log.e("admob", "Ad failed to show fullscreen content.");
    }

    @Override
    public void onAdImpression() {
        // Called when ad impression is recorded
        Log.d("admob", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("admob", "Ad showed fullscreen content.");
    }
}
