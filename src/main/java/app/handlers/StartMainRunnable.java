package app.handlers;

import adapters.ResultsAdapter;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cache.CacheStrategy;

import callbacks.ShowCallback;

import com.zalnevan.StartMainFragment;

import config.Config;

import requests.ReviewTask;

import review.ReviewManagerFactory;

import toolbox.ReviewCompleteListener;

/**
 * Runnable form of several StartMainFragment tasks; the action code selects which one runs.
 */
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
                // The navigation icon reuses StartMainClickListener action 7, which opens the
                // start-edge drawer.
                f.binding.toolbar.setNavigationOnClickListener(new StartMainClickListener(f, 7));
                // The icon follows Config.darkMode as read when this runs; a later change is only
                // reflected if this runs again.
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
                // Does nothing once the fragment is detached, because requireContext would throw.
                if (f.isAdded()) {
                    // With no stored header URL, a request is queued with StartMainCallback as its
                    // listener instead of loading an image.
                    if (BillingAdsFragment.baseUrl.isEmpty()) {
                        ReviewTask queue = ReviewManagerFactory.create(f.requireContext());
                        StartMainCallback callback = new StartMainCallback(f);
                        ShowCallback showCallback = new ShowCallback(11);
                        queue.add(new ReviewCompleteListener(callback, showCallback));
                        return;
                    } else {
                        com.bumptech.glide.b_2.d(f.requireContext())
                                .j(BillingAdsFragment.baseUrl)
                                .i(2131230935)
                                .n()
                                .d(CacheStrategy.PRESET)
                                .w(f.binding.headerImage);
                        return;
                    }
                }
                return;
            }
            case 3: {
                // Scrolls back to the top, animated over 1200 ms.
                ObjectAnimator.ofInt(f.binding.scrollView, "scrollY", 0).setDuration(1200L).start();
                return;
            }
            default: {
                int i3 = StartMainFragment.initialState;
                f.getClass();
                // A detached fragment makes requireContext throw IllegalStateException; the list
                // setup is then skipped without error.
                try {
                    f.binding.emptyView.setVisibility(View.VISIBLE);
                    f.binding.recyclerView.setVisibility(View.VISIBLE);
                    f.binding.loadingView.setVisibility(View.VISIBLE);
                    f.binding.recyclerView.setHasFixedSize(true);
                    f.requireContext();
                    f.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    f.binding.recyclerView.addItemDecoration(new androidx.recyclerview.widget.k_2(f.requireContext()));
                    f.binding.recyclerView.setAdapter(new ResultsAdapter(f.requireContext(), f.items, f));
                } catch (IllegalStateException ignored) {
                }
                return;
            }
        }
    }
}
