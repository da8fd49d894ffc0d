/*
 * Sends free-text feedback: tapping submit shows a progress view and posts the input with OkHttp,
 * as a form field named content, to AppConfig.feedbackUrl. The call runs asynchronously, and
 * FeedbackSubmitter, given this activity, handles its outcome.
 */
package com.telreno.xz_en.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.common.AppConfig;
import app.feedback.FeedbackSubmitter;

import androidx.appcompat.app.AppCompatActivity;

import com.telreno.xz_en.R;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FeedbackActivity extends AppCompatActivity {
    public EditText contentInput;
    public View progressView;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentInput = findViewById(R.id.contentInput);
        progressView = findViewById(R.id.progressView);
        submitButton = findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the request goes out; nothing in this method hides it, so it stays
                // up until the callback acts.
                progressView.setVisibility(View.VISIBLE);
                FormBody.Builder builder = new FormBody.Builder();
                // The text is read at tap time; empty input is sent as an empty content value.
                builder.add("content", contentInput.getText().toString());
                Request.Builder postBuilder = new Request.Builder();
                postBuilder.url(AppConfig.feedbackUrl);
                postBuilder.method("POST", builder.build());
                // FeedbackSubmitter clears the input on an answer and hides progressView either way.
                Call call = new OkHttpClient().newCall(postBuilder.build());
                // enqueue returns at once and runs the request on OkHttp's own threads, so the
                // click handler never blocks the main thread.
                call.enqueue(new FeedbackSubmitter(FeedbackActivity.this));
            }
        });
    }
}
