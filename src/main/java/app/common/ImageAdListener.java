/*
 * Banner ad listener for the image list. It logs each ad lifecycle event, and once a banner has
 * loaded it makes the fragment's ad view visible, since ImageFragment starts that view as GONE.
 */
package app.common;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class ImageAdListener extends AdListener {
    public final ImageFragment fragment;

    public ImageAdListener(ImageFragment fragment) {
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
        Log.i("ad_log", "onAdLoaded");
        fragment.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        Log.i("ad_log", "onAdOpened");
    }
}
