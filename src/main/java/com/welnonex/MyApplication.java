/*
 * Application that loads subscription flags, starts a background ad load, and owns one
 * AppOpenAdManager. It follows activity starts to remember the foreground activity and, through
 * ProcessLifecycleOwner, shows or loads an app-open ad each time the app returns to the
 * foreground, unless an ad is already showing or a subscription is active.
 */
package com.welnonex;

import app.callbacks.ShowCallback;

import app.billing.SubscriptionState;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.openad.AppOpenAdManager;
import app.openad.AppOpenDismissCallback;

import app.background.AdLoadTask;

import java.util.ArrayList;
import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Read by BaseActivity, which requests the apps URL only while this list is empty.
     */
    public static final ArrayList instances = new ArrayList();
    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, currentActivity keeps the activity that was in front before it.
        if (this.adManager.isShowingAd) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences("prefss3u8893", 0);
        // Same preference file and keys as BaseActivity, so both read the same saved flags.
        SubscriptionState.everPaid = sharedPreferences.getBoolean("everPaid", false);
        SubscriptionState.isSubActive = sharedPreferences.getBoolean("isSubActive", false);
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        new Thread(new AdLoadTask(this, 2)).start();
        AppOpenAdManager manager = new AppOpenAdManager();
        // The manager starts with no ad and load time 0, so the first foreground event loads an ad
        // instead of showing one.
        manager.loadTime = 0L;
        manager.ad = null;
        manager.loading = false;
        manager.isShowingAd = false;
        this.adManager = manager;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        AppOpenAdManager manager = this.adManager;
        Activity activity = this.currentActivity;
        ShowCallback callback = new ShowCallback(0);
        if (!manager.isShowingAd && !SubscriptionState.isSubActive) {
            // A loaded ad is shown only if it is less than four hours old; otherwise a new one is loaded
            if (manager.ad != null && new Date().getTime() - manager.loadTime < 14400000L) {
                manager.ad.setFullScreenContentCallback(new AppOpenDismissCallback(manager, callback, activity));
                // Set before show so a second onStart or an activity start during the ad neither
                // shows another ad nor replaces currentActivity. Example: an ad loaded three hours
                // ago is 10,800,000 ms old and is shown.
                manager.isShowingAd = true;
                manager.ad.show(activity);
            } else {
                manager.loadAd(activity);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
