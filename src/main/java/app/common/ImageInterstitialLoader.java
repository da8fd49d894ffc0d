package app.common;

import android.util.Log;

public class ImageInterstitialLoader extends c.b.b.a.a.c0.b_2 {

    public final ImageFragment fragment;

    public ImageInterstitialLoader(ImageFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void b(Object interstitialAd) {
        c.b.b.a.a.c0.a_2 ad = (c.b.b.a.a.c0.a_2) interstitialAd;
        Log.i("admob", "onAdLoaded");

        fragment.interstitialAd = ad;
        ad.c(new ImageFullScreenCallback(this));
    }

    @Override
    public void a(c.b.b.a.a.l loadAdError) {
        Log.d("admob", loadAdError.toString());
        fragment.interstitialAd = null;
    }
}
