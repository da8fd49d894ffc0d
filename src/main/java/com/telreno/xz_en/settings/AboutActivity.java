/*
 * Shows the about page: a WebView loads AppConfig.aboutUrl when the activity is created, and the
 * action bar's Up arrow closes the activity.
 */
package com.telreno.xz_en.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import app.common.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import com.telreno.xz_en.R;

public class AboutActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = this.findViewById(R.id.aboutWebView);
        // aboutUrl is read at creation time, so a change to it applies only to activities created
        // afterwards, which is how Env's serve redirects it.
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
        // Any other item gets the default handling.
        return super.onOptionsItemSelected(item);
    }
}
