/*
 * Runs deferred UI work for the start fragment, chosen by action number: wiring the toolbar,
 * loading daily tips, loading the header image, scrolling to the top, or filling the results list.
 * Action 2 works with StartMainCallback. Without a stored address it requests one, the callback
 * saves it in baseUrl, and later runs load that address with Glide. Two branches guard against the
 * fragment having detached before the task ran.
 */
package app.handlers;

import adapters.ResultsAdapter;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callbacks.ShowCallback;

import com.zalnevan.StartMainFragment;

import config.Config;

import com.android.volley.RequestQueue;

import predictions.RequestHub;

import com.android.volley.toolbox.StringRequest;

import sure.bet.predictions.taibet.R;

public final class StartMainRunnable implements Runnable {
    public final int action;
    public final StartMainFragment fragment;

    public StartMainRunnable(StartMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StartMainFragment f = this.fragment;
        switch (this.action) {
            case 0: {
                f.binding.toolbar.setNavigationOnClickListener(new StartMainClickListener(f, 7));
                // The menu item's icon follows Config.darkMode, choosing one of two drawables.
                f.binding.toolbar.getMenu().findItem(2131361901).setIcon(Config.darkMode ? 2131231021 : 2131231029);
                f.binding.toolbar.setOnMenuItemClickListener(new StartMainCallback(f));
                return;
            }
            case 1: {
                int i = StartMainFragment.initialState;
                f.loadDailyTips();
                return;
            }
            case 2: {
                int i2 = StartMainFragment.initialState;
                // requireContext throws when the fragment is not attached, so this check stops all
                // work after a detach.
                if (f.isAdded()) {
                    if (BillingAdsFragment.baseUrl.isEmpty()) {
                        // Requests header.php under the base URL read from the manifest.
                        // StartMainCallback receives the response string, and ShowCallback(11)
                        // receives any error.
                        RequestQueue queue = RequestHub.getInstance(f.requireContext());
                        StartMainCallback callback = new StartMainCallback(f);
                        ShowCallback showCallback = new ShowCallback(11);
                        queue.add(new StringRequest(f.getBaseUrlFromManifest() + "header.php", callback, showCallback));
                        return;
                    } else {
                        // Loads the stored address as an image, center-cropped, with a placeholder
                        // while it loads. DiskCacheStrategy.ALL caches both the source data and
                        // the resized result on disk.
                        Glide.with(f.requireContext())
                                .load(BillingAdsFragment.baseUrl)
                                .placeholder(R.drawable.header_placeholder)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(f.binding.imageView);
                        return;
                    }
                }
                return;
            }
            case 3: {
                // Animates scrollY back to 0 over 1200 ms instead of jumping there.
                ObjectAnimator.ofInt(f.binding.scrollView, "scrollY", 0).setDuration(1200L).start();
                return;
            }
            default: {
                int i3 = StartMainFragment.initialState;
                f.getClass();
                // If the fragment has detached, requireContext throws IllegalStateException and it
                // is swallowed. Views already made visible before that point stay visible.
                try {
                    f.binding.cardView.setVisibility(View.VISIBLE);
                    f.binding.recyclerView.setVisibility(View.VISIBLE);
                    f.binding.secondButton.setVisibility(View.VISIBLE);
                    // The 1 passed to DividerItemDecoration is the vertical orientation, matching
                    // the vertical LinearLayoutManager.
                    f.binding.recyclerView.setHasFixedSize(true);
                    f.requireContext();
                    f.binding.recyclerView.setLayoutManager(new LinearLayoutManager(f.requireContext()));
                    f.binding.recyclerView.addItemDecoration(new DividerItemDecoration(f.requireContext(), 1));
                    f.binding.recyclerView.setAdapter(new ResultsAdapter(f.requireContext(), f.items, f));
                } catch (IllegalStateException ignored) {
                }
                return;
            }
        }
    }
}
