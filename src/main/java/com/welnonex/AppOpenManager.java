/*
 * Tracks the app's current activity and shows the app-open ad held in AdState whenever the
 * lifecycle owner this object is registered with reports onStart. The constructor registers it for
 * activity callbacks and passes it to l0_2.u.r.a. Activity callbacks keep currentActivity up to
 * date. showAdIfAvailable shows a fresh ad when none is showing and otherwise falls back to
 * loadAd. loadAd does nothing when ads are disabled or a fresh ad is already held.
 */
package com.welnonex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;
import androidx.lifecycle.l0_2;

import c5.n_2;

import callbacks.AppOpenLoadCallback;

import java.util.Date;

import k.g_2;

import ka.q_2;

import state.AdState;

import x4.e_2;

import x5.a3_2;
import x5.a_2;
import x5.c_2;
import x5.d3_2;
import x5.k_2;
import x5.o_2;
import x5.t_2;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, f_2 {
    /**
     * Static, so every instance shares it; this class only reads it and never sets it.
     */
    public static boolean isShowingAd = false;
    public static boolean isLoadingAd = false;
    public Activity currentActivity;
    /**
     * Nothing in this class assigns it, so while it stays 0 any held ad's age is huge and
     * isAdAvailable returns false.
     */
    public long loadTime = 0;
    public final MyApplication myApplication;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        l0_2.u.r.a(this);
    }

    public final void loadAd() {
        if (AdState.adsEnabled) {
            // A fresh ad is kept rather than replaced by a new load.
            if (isAdAvailable()) {
                return;
            }
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
            e3.f_2 request = new e3.f_2(18);
            e_2 adRequest = new e_2(request);
            // As the check messages state, the load needs a non-null context and must start on the
            // main thread.
            q_2.j(myApplication, "Context cannot be null.");
            q_2.e("#008 Must be called on the main UI thread.");
            o_2.a(myApplication);
            // Only when both flags read true is the load handed to a3_2.b.execute with an early
            // return; otherwise the direct load below runs.
            if (((Boolean) t_2.d.c()).booleanValue()) {
                k_2 flag = o_2.l;
                if (((Boolean) n_2.d.c.a(flag)).booleanValue()) {
                    a3_2.b.execute(new g_2(myApplication, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, loadCallback, 3));
                    return;
                }
            }
            new x5.j_2(myApplication, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest.a, loadCallback).a();
        }
    }

    // an ad loaded more than four hours ago counts as expired
    public final boolean isAdAvailable() {
        // Strict less-than: an ad loaded at 10:00 is available at 13:59:59 but not at 14:00:00.
        return AdState.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public final void showAdIfAvailable() {
        // If an ad is already showing, control reaches the else branch, where loadAd returns at
        // once while that ad is still fresh.
        if (!isShowingAd && isAdAvailable()) {
            try {
                x5.f_2 appOpenAd = AdState.appOpenAd;
                // This may be null after its activity was destroyed; any resulting
                // NullPointerException is caught below.
                Activity activity = this.currentActivity;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // show the ad through its binder interface
                    a_2 binder = appOpenAd.a;
                    v5.b_2 activityWrapper = new v5.b_2(activity);
                    x5.g_2 contentCallback = appOpenAd.b;
                    // The wrapped activity is written before the content callback.
                    Parcel parcel = binder.X();
                    c_2.e(parcel, activityWrapper);
                    c_2.e(parcel, contentCallback);
                    binder.u0(parcel, 4);
                } catch (RemoteException remoteException) {
                    // A remote failure is passed to d3_2.g instead of propagating to the lifecycle
                    // caller.
                    d3_2.g(remoteException);
                }
            } catch (NullPointerException e5) {
                e5.printStackTrace();
            }
        } else if (AdState.adsEnabled) {
            loadAd();
        }
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
    }

    @Override
    public final void d(LifecycleOwner owner) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The check keeps a newer activity that has already resumed from being cleared by an older
        // one's destruction.
        if (this.currentActivity == activity) this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Every start event of the owner triggers a show-or-load attempt.
        showAdIfAvailable();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
