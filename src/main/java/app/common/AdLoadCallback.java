package app.common;

import android.util.Log;

/**
 * 插页式广告加载回调
 */
public class AdLoadCallback extends c.b.b.a.a.c0.b_2 {
    public final Tab1Fragment fragment;

    public AdLoadCallback(Tab1Fragment tab1Fragment) {
        fragment = tab1Fragment;
    }

    /**
     * 如果成功，返回加载的广告。
     */
    @Override
    public void b(Object ad) {
        c.b.b.a.a.c0.a_2 lookedAd = (c.b.b.a.a.c0.a_2) ad;
        // The interstitialAd reference will be null until an ad is loaded.
        Log.i("admob", "onAdLoaded");
        // The ad is stored first, then its full-screen callback is attached, so dismissal or
        // failure clears this same field.
        fragment.interstitialAd = lookedAd;
        lookedAd.c(new AdFullScreenCallback(this));
    }

    /**
     * 如果加载广告失败，返回广告失败对象
     */
    @Override
    public void a(c.b.b.a.a.l adError) {
        // Handle the error
        Log.d("admob", adError.toString());
        // With the field null, show attempts in Tab1Fragment only log.
        fragment.interstitialAd = null;
    }
}
