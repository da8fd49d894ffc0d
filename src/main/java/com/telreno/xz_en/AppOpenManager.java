/*
 * Shows a Google app-open ad whenever the whole app comes to the foreground. The constructor
 * subscribes to the per-activity callbacks, which keep currentActivity pointing at the last
 * started or resumed screen. It also subscribes to the process lifecycle, whose ON_START calls
 * onStart. onStart shows the cached ad in currentActivity when one is held and isShowingAd is
 * false; otherwise it asks loadAd to fetch one. loadAd starts an asynchronous load whose callback
 * stores the ad and its load time for the next foreground.
 */
package com.telreno.xz_en;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.common.AdShowCallback;
import app.common.AppConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    public static final String adUnitId = AppConfig.interstitialAdUnitId;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final MyApplication application;
    public static boolean isShowingAd = false;


    public boolean loadAd() {
        if (appOpenAd != null) {
            // Reached only with an ad cached, so the result is the age check alone: an ad loaded 2
            // hours ago gives true, one loaded 4 hours ago gives false.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(3);
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // Stored in epoch milliseconds, the unit wasLoadTimeLessThanNHoursAgo subtracts
                // from.
                loadTime = (new Date()).getTime();
            }

            // A failed load leaves appOpenAd null, so the next onStart simply tries again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                application,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                this.loadCallback);
        // The load finishes later in loadCallback, so a request just sent always reports false.
        return false;
    }


    /**
     * Shows the ad if one isn't already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && appOpenAd != null) {
            Log.d(LOG_TAG, "Will show ad.");
            AdShowCallback fullScreenContentCallback =
                    new AdShowCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is null after any activity is destroyed, until another one starts or
            // resumes.
            appOpenAd.show(currentActivity);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            this.loadAd();
        }
        Log.d(LOG_TAG, "onStart");
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public long loadTime = 0;

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // loadTime is 0 until a load succeeds, which makes the difference the whole epoch time and
        // the check false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // For 3 hours the limit is 3600000 * 3 = 10800000 ms.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

}
