/*
 * Shows a live page in a WebView and keeps the CPU awake while it is open. onCreate reads the
 * address from the "link" argument and onCreateView binds the animation view and the WebView.
 * onViewCreated enables JavaScript, blocks mixed content, shows the loading animation and loads
 * the address. It then takes a partial wake lock when WAKE_LOCK is granted, and otherwise shows a
 * rationale dialog or requests the permission through permissionLauncher. onDestroy releases the
 * lock if it is still held.
 */
package com.zalnevan;

import androidx.core.content.ContextCompat;

import app.callbacks.ShowCallback;

import android.Manifest;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import com.airbnb.lottie.LottieAnimationView;


import app.dialogs.AlertDialogBuilder;

import androidx.activity.result.ActivityResultLauncher;

import app.handlers.BillingAdsFragment;
import app.handlers.JsAlertAcceptingClient;
import app.handlers.LiveWebViewClient;
import app.handlers.MultiDismissListener;
import app.handlers.PermissionDialogListener;

import views.ViewBindings;

import player.LiveBinding;

import sure.bet.predictions.taibet.R;

public class WatchLive extends BillingAdsFragment {
	/**
	 * Registered as a field initializer because registerForActivityResult must be called before
	 * the fragment reaches the created state.
	 */
	public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ShowCallback(15));

    /**
     * Stays null until the permission-granted branch of onViewCreated creates it.
     */
    public PowerManager.WakeLock wakeLock;
    public LiveBinding binding;

    /**
     * Set in onCreate, which runs before onViewCreated, so it is already set when loadUrl uses it.
     * It stays null without arguments or without a "link" key.
     */
    public String url;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.watch_live, container, false);

		int i = R.id.lottie_view;
		LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
		if (lottieView != null) {
			i = R.id.web_view;
			WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
			if (webView != null) {
				binding = new LiveBinding((FrameLayout) view, lottieView, webView, 8);
				return (FrameLayout) view;
			}
		}

		// Reached when either lookup returned null; i holds the ID of the missing view.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        WebSettings settings = ((WebView) binding.webView).getSettings();

        settings.setJavaScriptEnabled(true);
        // With this mode an HTTPS page cannot load HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        ((WebView) binding.webView).setWebViewClient(new LiveWebViewClient(this));
        ((WebView) binding.webView).setWebChromeClient(new JsAlertAcceptingClient());

        ((LottieAnimationView) binding.lottieView).setVisibility(View.VISIBLE);
        ((WebView) binding.webView).loadUrl(url);

        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WAKE_LOCK) == 0) {
            // "power" is the value of Context.POWER_SERVICE.
            PowerManager pm = (PowerManager) requireActivity().getSystemService("power");

            if (pm != null) {
                // A recreated view makes a new lock, so the one it replaces is released first.
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
                // A partial wake lock keeps the CPU running while the screen may turn off. acquire
                // is called without a timeout, so the lock is held until onDestroy or the next
                // view releases it.
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.tai.sure:WakeLockTag");
                wakeLock.acquire();
            }
        } else {
            // True when the user has denied the permission before without choosing not to be asked
            // again; the dialog explains the need first.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WAKE_LOCK)) {
                AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());

                builder.params.title = getString(R.string.permission_required);
                builder.params.message = getString(R.string.permission_background);

                builder.setNegativeButton(getString(android.R.string.cancel), new MultiDismissListener(10));
                builder.setPositiveButton(getString(android.R.string.ok), new PermissionDialogListener(this, 3));
                builder.show();
            } else {
				permissionLauncher.launch(Manifest.permission.WAKE_LOCK);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            url = getArguments().getString("link");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
