/*
 * Banner ad listener for the news list. It logs each ad lifecycle event and, once a banner has
 * loaded, makes the fragment's ad view visible, since NewsFragment starts that view as GONE.
 */
package app.common;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class NewsAdListener extends AdListener {
    public final NewsFragment fragment;

    public NewsAdListener(NewsFragment fragment) {
        this.fragment = fragment;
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
        fragment.adView.setVisibility(View.VISIBLE);
        Log.i("ad_log", "onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Log.i("ad_log", "onAdOpened");
    }
}
