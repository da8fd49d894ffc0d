package app.common;

import android.util.Log;
import android.view.View;

import com.telreno.xz_en.NewsDetail;

public class NewsAdListener2 extends c.b.b.a.a.c_2 {
    public final NewsDetail newsDetail;

    public NewsAdListener2(NewsDetail newsDetail) {
        this.newsDetail = newsDetail;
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
        // The banner starts GONE in NewsDetail and becomes visible only here, once a load is
        // reported.
        this.newsDetail.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        Log.i("ad_log", "onAdOpened");
    }
}
