/*
 * Robolectric tests of the app's ads, built on Env. They check that banners become visible, that
 * interstitials are cleared after a dismissal or a failed show, that the app-open ad is shown when
 * the app returns from the background and then replaced, the three-hour freshness rule of
 * AppOpenManager.loadAd, and how the generated lifecycle adapter dispatches ON_START. Each test
 * reads the AppOpenManager that MyApplication created, so it starts from whatever state start-up
 * left there.
 */
package com.telreno.xz_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.common.ImageFragment;
import app.common.NewsFragment;
import app.common.NewsFullScreenCallback;
import app.common.NewsInterstitialLoader;
import app.common.Tab1Fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends Env {

    /** The one the application made. */
    static AppOpenManager manager() {
        // Robolectric gives each test a new application, so this is that test's manager, not one
        // left from an earlier test.
        return ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
    }

    @Test
    public void bannersShowAndInterstitialsAreShownThenCleared() throws Exception {
        MainActivity activity = launch();
        activity.tab5.performClick();
        idle();
        ImageFragment gallery = activity.fragment5;
        assertEquals(View.VISIBLE, gallery.adView.getVisibility());
        activity.showFragment(activity.fragmentManager, activity.fragment4, "f4");
        idle();
        NewsFragment news = activity.fragment4;
        assertEquals(View.VISIBLE, news.adView.getVisibility());

        // Every translate tap shows the interstitial on a one-in-two chance; its dismissal
        // clears it.
        Tab1Fragment screen = activity.homeFragment;
        assertNotNull(screen.interstitialAd);
        // At one-in-two per tap, 60 taps with no show have a chance of 1 in 2^60; the loop ends as
        // soon as the ad is cleared.
        for (int tap = 0; tap < 60 && screen.interstitialAd != null; tap++) {
            screen.translateButton.performClick();
            idle();
        }
        assertNull(screen.interstitialAd);
        // One that fails to show is cleared too.
        assertNotNull(news.interstitialAd);
        // Calls the failure callback directly with a fresh AdError instead of making a real show
        // fail.
        new NewsFullScreenCallback(new NewsInterstitialLoader(news)).onAdFailedToShowFullScreenContent(new AdError());
        assertNull(news.interstitialAd);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackAndIsReloaded() throws Exception {
        launch();
        AppOpenManager manager = manager();
        // The first start found no ad and loaded one.
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        // Pausing and stopping the only activity lets ProcessLifecycleOwner send ON_STOP once its
        // delay has passed, and the idleFor below runs that delay out.
        controller.pause().stop();
        // The process is stopped once its last activity has been paused for 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Restarting delivers ON_START, and the next assert shows the ad is already being shown
        // when that call returns.
        controller.restart();
        assertTrue(AppOpenManager.isShowingAd);
        idle();
        // After idling, the test expects the ad to have been dismissed and a new one loaded, so
        // the flag is off and the ad differs from first.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void onlyAnAdUnderThreeHoursOldIsReady() {
        AppOpenManager manager = manager();
        // With no ad loaded yet, loadAd reports false, and the load it starts completes during
        // idle.
        assertFalse(manager.loadAd());
        idle();
        AppOpenAd ad = manager.appOpenAd;
        assertTrue(manager.loadAd());
        Object callback = manager.loadCallback;
        // Moving loadTime back three hours ages the ad to the limit, so loadAd reports it as not
        // ready, while the ad and the callback object stay the same ones.
        manager.loadTime -= 3 * 3600000L;
        assertFalse(manager.loadAd());
        assertSame(ad, manager.appOpenAd);
        assertSame(callback, manager.loadCallback);
    }

    @Test
    public void adapterCallsOnStartOncePerEventAndNotForAny() {
        AppOpenManager manager = manager();
        // Builds the lifecycle adapter directly so that events can be delivered by hand with
        // chosen flags and loggers.
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        // With the third argument true, no onStart call is made, and ON_STOP has no handler here,
        // so no load callback exists yet.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, true, logger);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP, false, logger);
        // onStart, with no ad, starts a load with a new callback.
        assertNull(manager.loadCallback);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        Object first = manager.loadCallback;
        assertNotNull(first);
        // This logger has already recorded onStart, so the second delivery is skipped and the
        // callback stays the same.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        assertSame(first, manager.loadCallback);
        // A new logger has no record, so onStart runs again and a new callback replaces first.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertNotSame(first, manager.loadCallback);
    }
}
