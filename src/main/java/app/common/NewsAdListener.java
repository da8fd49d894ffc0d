package app.common;

import android.util.Log;
import android.view.View;

public class NewsAdListener extends c.b.b.a.a.c_2 {
    public final NewsFragment fragment;

    public NewsAdListener(NewsFragment fragment) {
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
        fragment.adView.setVisibility(View.VISIBLE);
        Log.i("ad_log", "onAdLoaded");
    }

    @Override
    public void e() {
        Log.i("ad_log", "onAdOpened");
    }
}
