/*
 * Shows one image inside a zoomable WebView and offers to save it; the image URL arrives in the
 * "imgUrl" intent extra. The save button checks write and read external-storage permission with
 * PackageManager. When both are granted, it hands the activity, the URL and a new progress dialog
 * to ImageSaver's static fields and runs ImageSaver.saveTask on a new thread; otherwise it shows a
 * toast. The Up button closes the screen.
 */
package com.telreno.xz_en;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.common.ImageSaver;

import androidx.appcompat.app.AppCompatActivity;

public class ImageDetailActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public ImageView saveButton;
    public String imageUrl;
    public static final int DEFAULT_VALUE = 0;

    /**
     * As an inner class it reads the enclosing activity's imageUrl at click time.
     */
    class SaveBtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            Context mContext = ImageDetailActivity.this;
            PackageManager pm = mContext.getPackageManager();
            String packageName = mContext.getPackageName();
            int permissionGranted = 0;
            int i = 0;
            // The loop stops at the first permission that checks as PackageManager.PERMISSION_DENIED.
            // Reaching i == 2 means both passed and sets permissionGranted.
            while (true) {
                if (i >= 2) {
                    permissionGranted = 1;
                    break;
                }
                if (PackageManager.PERMISSION_DENIED == pm.checkPermission(permissions[i], packageName)) {
                    break;
                }
                i++;
            }
            ImageDetailActivity activity = ImageDetailActivity.this;
            if (permissionGranted != 0) {
                String url = activity.imageUrl;
                // The three static fields are assigned before the thread starts, so they already
                // hold this click's context, URL and dialog when saveTask begins running.
                ImageSaver.context = activity;
                ImageSaver.imageUrl = url;
                // The last argument makes the dialog indeterminate, a spinner with no percentage.
                ImageSaver.progressDialog = ProgressDialog.show(activity, "Save Photo", "Saving...", true);
                new Thread(ImageSaver.saveTask).start();
            } else {
                Toast.makeText(activity, "No photo album permission, please open it", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imgUrl");
        if (imageUrl != null) {
            // htmlEncode escapes quotes and angle brackets, so a ' in the URL becomes &#39; and
            // cannot end the src attribute early; width='100%' scales the image to the view's
            // width.
            final String content = "<img src='" + TextUtils.htmlEncode(imageUrl) + "' width='100%'/>";
            progressBar = this.findViewById(R.id.imgWebLoading);
            webView = this.findViewById(R.id.imgWebView);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // The markup is passed inline with a null base URL, so the page is only the img tag
            // above, decoded as UTF-8.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            WebChromeClient wvcc = new WebChromeClient() {


                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress reaches 100 once the image page finishes loading; earlier values
                    // leave the spinner showing.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            };
            webView.setWebChromeClient(wvcc);

            saveButton = this.findViewById(R.id.saveImgBtn);

            saveButton.setOnClickListener(new SaveBtnClickListener());
        } else {

            // Without the extra nothing is loaded and no click listener is attached to the save
            // button here.
            Log.i("imgUrl==null", "err");
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate; other items go to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
