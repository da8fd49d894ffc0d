/*
 * Drives the settings tab of a freshly launched main activity under Robolectric. Each test taps
 * one button on the SettingsFragment and reads the intent that tap started. Where that intent
 * opens one of the app's own activities, the test builds that activity from the same intent and
 * checks what it shows or sends. openSettings runs before every test and selects tab3, so settings
 * is fragment3 of a new activity each time. The feedback tests poll with await until the progress
 * view stops being visible, and only then check the outcome.
 */
package com.telreno.xz_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.common.AppConfig;
import app.common.SettingsFragment;

import com.telreno.xz_en.settings.AboutActivity;
import com.telreno.xz_en.settings.FeedbackActivity;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Env {
    MainActivity activity;
    SettingsFragment settings;

    @Before
    public void openSettings() throws Exception {
        activity = launch();
        // The tab is clicked, rather than fragment3 just being read, so that the fragment is
        // selected and shown before the tests touch its views.
        activity.tab3.performClick();
        settings = activity.fragment3;
    }

    /** Taps the button and returns the activity it starts. */
    Intent tap(View button) {
        button.performClick();
        // getNextStartedActivity removes and returns the oldest started intent not yet read, or
        // null if none is waiting. Each tap must therefore be read before the next, or a later tap
        // would return an earlier intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionAndSharesTheStoreLink() {
        assertEquals("Version: 1.0", settings.versionText.getText().toString());
        Intent chooser = tap(settings.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The intent to share travels inside the chooser as its EXTRA_INTENT, and the store link
        // is that inner intent's EXTRA_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.telreno.xz_en",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsTheAboutPage() {
        Intent intent = tap(settings.aboutButton);
        // The about page is built from the very intent the button fired, so any extras it carries
        // reach the activity as they would in the app.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(AppConfig.aboutUrl, shadowOf(about.webView).getLastLoadedUrl());
        // A menu item with android.R.id.home stands for the action bar's up arrow, and the
        // activity must finish when it is chosen.
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackIsSubmitted() throws Exception {
        Intent intent = tap(settings.feedbackButton);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        feedback.contentInput.setText("More languages, please");
        feedback.submitButton.performClick();
        // The view is still visible right after the click, which shows the submission did not
        // complete within the click itself.
        assertEquals(View.VISIBLE, feedback.progressView.getVisibility());
        await(() -> feedback.progressView.getVisibility() != View.VISIBLE);
        assertEquals("Successful submission", ShadowToast.getTextOfLatestToast());
        assertEquals("", feedback.contentInput.getText().toString());
        // The text must appear as a whole line of the feedback file the test environment keeps,
        // one line per submission.
        assertTrue(Files.readAllLines(Env.feedbackFile.toPath()).contains("More languages, please"));
    }

    @Test
    public void failedFeedbackKeepsTheText() throws Exception {
        // an error status, then no answer at all
        for (String url : new String[] {serve() + "missing.php", "http://127.0.0.1:1/"}) {
            AppConfig.feedbackUrl = url;
            // A fresh activity is built for each URL so the first round's state cannot carry into
            // the second. No intent is needed because only the URL matters here.
            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            feedback.contentInput.setText("kept");
            feedback.submitButton.performClick();
            await(() -> feedback.progressView.getVisibility() != View.VISIBLE);
            assertEquals("kept", feedback.contentInput.getText().toString());
            // A failed submission must show no toast at all, neither the success message nor any
            // other.
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }
}
