/*
 * Shows one news article, chosen by the "newsId" intent extra, in a JavaScript-enabled WebView
 * loaded from AppConfig.newsViewUrl, with a banner ad below it. The spinner hides once the page
 * reports 100 percent progress. The Up button closes the screen.
 */
package com.telreno.xz_en;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.common.AppConfig;
import app.common.NewsDetailAdListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NewsDetail extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String newsId;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Tibet News");
        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsId");
        webView = this.findViewById(R.id.newsWebview);
        webView.getSettings().setJavaScriptEnabled(true);
        progressBar = this.findViewById(R.id.newsWebLoading);

        // With no extra, no page is requested and no progress client is set, so the spinner stays
        // visible.
        if (newsId != null) {
            // For newsId 42 this gives AppConfig.newsViewUrl followed by ?news_id=42; the id is
            // appended as given.
            final String url = AppConfig.newsViewUrl + "?news_id=" + newsId;
            webView.loadUrl(url);
            WebChromeClient wvcc = new WebChromeClient() {


                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        // Only the final progress value hides the spinner; lower values leave it
                        // unchanged.
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            };

            webView.setWebChromeClient(wvcc);
        }

        adView = findViewById(R.id.newsDetailAdView);

        // The banner stays GONE until NewsDetailAdListener reports a load and makes it visible, so an
        // unfilled ad takes no space.
        adView.setVisibility(View.GONE);
        // A default request with no extras or targeting.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new NewsDetailAdListener(this));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate finishes the activity; other items go to the
        // superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
