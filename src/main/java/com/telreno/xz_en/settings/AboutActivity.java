package com.telreno.xz_en.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import app.common.AppConfig;

import b.b.c.e_2;

import com.telreno.xz_en.R;

public class AboutActivity extends e_2 {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        A().c(true);
        webView = (WebView) this.findViewById(R.id.aboutWebView);
        webView.loadUrl(AppConfig.aboutUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
