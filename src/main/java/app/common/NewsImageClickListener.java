/*
 * Handles a tap on a news row's image. About one tap in three first shows the fragment's preloaded
 * interstitial, if one is ready. Every tap then opens the news detail screen, with the item's id
 * as the "newsId" extra.
 */
package app.common;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.logging.TextTriple;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telreno.xz_en.NewsDetail;

public class NewsImageClickListener implements View.OnClickListener {
    public final NewsFragment.NewsAdapter adapter;
    public final TextTriple newsItem;


    public NewsImageClickListener(NewsFragment.NewsAdapter adapter, TextTriple newsItem) {
        this.adapter = adapter;
        this.newsItem = newsItem;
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
            // The field is null before the ad loads and after it is dismissed or fails to show. In
            // that case the tap only logs and still opens the article.
            if (interstitialAd != null) {
                interstitialAd.show(adapter.fragment.getActivity());
            } else {
                Log.d("admob_error", "The interstitial wasn't loaded yet.");
            }
        }
        // start new activity - NewsDetail
        Intent intent = new Intent(adapter.fragment.getActivity(), NewsDetail.class);
        intent.putExtra("newsId", newsItem.first);
        adapter.fragment.startActivity(intent);
    }
}
