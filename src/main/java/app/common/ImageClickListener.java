/*
 * Handles a tap on an image in the list. About one tap in three first shows the fragment's
 * preloaded interstitial, if one is ready. Every tap then opens the image detail screen, with the
 * full-size image URL as the "imgUrl" extra.
 */
package app.common;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.logging.TextPair;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telreno.xz_en.ImageDetailActivity;

public class ImageClickListener implements View.OnClickListener {
    public final ImageFragment.ImageAdapter adapter;
    public final TextPair imageItem;


    public ImageClickListener(ImageFragment.ImageAdapter adapter, TextPair imageItem) {
        this.adapter = adapter;
        this.imageItem = imageItem;
    }

    @Override
    public void onClick(View v) {
        // 展示插页广告的随机概率
        int probability = AppConfig.randomInt(3);
        // randomInt(3) yields 0, 1 or 2, so only the value 1 takes the ad path.
        if (probability == 1) {
            // show interstitial ad
            Log.i("show_ad", "yes");
            InterstitialAd interstitialAd = adapter.fragment.interstitialAd;
            // The field is null until the loader fills it, and null again after the ad is
            // dismissed or fails to show. In that case the tap only logs and goes straight on to
            // the detail screen.
            if (interstitialAd != null) {
                interstitialAd.show(adapter.fragment.getActivity());
            } else {
                Log.d("admob_error", "The interstitial wasn't loaded yet.");
            }
        }
        // start new activity - ImageDetailActivity
        Intent intent = new Intent(adapter.fragment.getActivity(), ImageDetailActivity.class);
        intent.putExtra("imgUrl", imageItem.first);
        adapter.fragment.startActivity(intent);
    }
}
