package com.telreno.xz_en.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.common.AppConfig;
import app.feedback.FeedbackSubmitter;

import b.b.c.e_2;

import com.telreno.xz_en.R;

import e.a0;
import e.b0;

public class FeedbackActivity extends e_2 {
    public EditText contentInput;
    public View progressView;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentInput = (EditText) findViewById(R.id.contentInput);
        progressView = findViewById(R.id.progressView);
        submitButton = (Button) findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                e.s.a_2 builder = new e.s.a_2();
                builder.a("content", contentInput.getText().toString());
                b0.a_2 postBuilder = new b0.a_2();
                postBuilder.e(AppConfig.feedbackUrl);
                postBuilder.c("POST", new e.s(builder.a, builder.b));
                // FeedbackSubmitter clears the input on an answer and hides progressView either way.
                e.e_2 call = new e.y().a(postBuilder.a());
                ((a0) call).a(new FeedbackSubmitter(FeedbackActivity.this));
            }
        });
    }
}
