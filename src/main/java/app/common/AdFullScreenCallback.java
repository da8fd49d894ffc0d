package app.common;

import android.util.Log;

/**
 * 插页式广告的全屏回调
 */
public class AdFullScreenCallback extends c.b.b.a.a.k {
    public final AdLoadCallback adListener;

    public AdFullScreenCallback(AdLoadCallback adLoadCallback) {
        adListener = adLoadCallback;
    }

    /**
     * 用户点击广告时调用
     */
    @Override
    public void a() {
        // Called when a click is recorded for an ad.
        Log.d("admob", "Ad was clicked.");
    }

    /**
     * 全屏广告关闭时回调
     */
    @Override
    public void b() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("admob", "Ad dismissed fullscreen content.");
        // With the reference cleared, a later translate tap only logs "not loaded" until a new ad
        // is stored.
        adListener.fragment.interstitialAd = null;
    }

    @Override
    public void c(c.b.b.a.a.a_2 e) {
        // Called when ad fails to show.
        Log.e("admob", "Ad failed to show fullscreen content.");
        // Cleared here too, so an ad that failed to show is not tried again.
        adListener.fragment.interstitialAd = null;
    }

    @Override
    public void d() {
        // Called when an impression is recorded for an ad.
        Log.d("admob", "Ad recorded an impression.");
    }

    @Override
    public void e() {
        // Called when ad is shown.
        Log.d("admob", "Ad showed fullscreen content.");
    }
}
