package app.common;

import android.util.Log;
import android.view.View;

public class ImageAdListener extends c.b.b.a.a.c_2 {
    public final ImageFragment fragment;

    public ImageAdListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void J() {
        Log.i("ad_log", "onAdClicked");
    }

    @Override
    public void a() {
        Log.i("ad_log", "onAdClosed");
    }

    @Override
    public void d() {
        Log.i("ad_log", "onAdLoaded");
        fragment.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        Log.i("ad_log", "onAdOpened");
    }
}
