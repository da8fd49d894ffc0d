package app.common;

import android.util.Log;

public class NewsFullScreenCallback extends c.b.b.a.a.k {
    public final NewsInterstitialLoader loader;

    public NewsFullScreenCallback(NewsInterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        // Called when the ad is clicked.
        Log.d("admob", "Ad was clicked.");
    }

    @Override
    public void b() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        loader.fragment.interstitialAd = null;
        Log.d("admob", "Ad dismissed fullscreen content.");
    }

    @Override
    public void c(c.b.b.a.a.a_2 adError) {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        loader.fragment.interstitialAd = null;
        Log.e("admob", "Ad failed to show fullscreen content.");
    }

    @Override
    public void d() {
        // Called when ad impression is recorded
        Log.d("admob", "Ad recorded an impression.");
    }

    @Override
    public void e() {
        // Called when fullscreen content is shown.
        Log.d("admob", "Ad showed fullscreen content.");
    }
}
