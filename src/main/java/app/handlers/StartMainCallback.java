package app.handlers;

import app.platform.UiTask;

import com.zalnevan.StartMainFragment;

import navigation.SelectionListener;

import requests.ResponseListener;

import results.ActivityResultListener;

import widget.MenuItemClickListener;

/**
 * One object serves several listener interfaces for the same StartMainFragment.
 */
public final class StartMainCallback implements SelectionListener, MenuItemClickListener, ResponseListener, ActivityResultListener {
    public final StartMainFragment fragment;

    public StartMainCallback(StartMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object responseObj) {
        String s = (String) responseObj;
        int i = StartMainFragment.initialState;
        StartMainFragment f = this.fragment;
        f.getClass();
        // The URL is stored even when the fragment is detached, so later runs see it; the UI
        // update happens only while attached and is posted to the main thread.
        BillingAdsFragment.baseUrl = s;
        if (f.isAdded()) {
            f.requireActivity().runOnUiThread(new UiTask(29, f, s));
        }
    }

    @Override
    public void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = StartMainFragment.initialState;
        BillingAdsFragment f = this.fragment;
        f.getClass();
        // Unboxing means a null result throws NullPointerException here.
        if (bool) {
            StartMainFragment.subscribeToNotifications();
        } else {
            f.resetNotificationTopic();
        }
    }
}
