/*
 * Ad listener for a NewsDetail screen: it logs each ad event under the ad_log tag, and only a
 * successful load also reveals that screen's banner.
 */
package app.common;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.telreno.xz_en.NewsDetail;

public class NewsDetailAdListener extends AdListener {
    public final NewsDetail newsDetail;

    /**
     * Keeps the screen so onAdLoaded can reach its adView.
     */
    public NewsDetailAdListener(NewsDetail newsDetail) {
        this.newsDetail = newsDetail;
    }

    @Override
    public void onAdClicked() {
        Log.i("ad_log", "onAdClicked");
    }

    @Override
    public void onAdClosed() {
        Log.i("ad_log", "onAdClosed");
    }

    @Override
    public void onAdLoaded() {
        Log.i("ad_log", "onAdLoaded");
        // The banner starts GONE in NewsDetail and becomes visible only here, once a load is
        // reported.
        this.newsDetail.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        Log.i("ad_log", "onAdOpened");
    }
}
