/*
 * Runs one of several unrelated deferred tasks, picked by kind, and each kind fixes the types of
 * target and payload. The tasks are refreshing the start fragment's list, loading a banner into
 * Tips, showing or restoring transfer gossip, showing a live stream error, filling the watch list,
 * and rethrowing a fragment strict mode violation. Because target and payload are plain Objects, a
 * kind paired with the wrong types fails with a ClassCastException at run time. Kinds other than 0
 * to 4 and 8 do nothing.
 */
package app.handlers;

import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.strictmode.Violation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import predictions.RequestHub;
import com.google.android.material.snackbar.Snackbar;


import com.welnonex.BaseActivity;
import com.zalnevan.StartMainFragment;
import com.zalnevan.Tips;
import com.zalnevan.TransfersF;
import com.zalnevan.WatchListF;
import com.google.android.material.button.MaterialButton;




import gossip.Gossip;






import toolbox.TranslateRequest;


import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import sure.bet.predictions.taibet.R;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StartMainFragment f = (StartMainFragment) this.target;
                int i = StartMainFragment.initialState;
                ArrayList src = (ArrayList) this.payload;
                // An empty payload keeps the previous items on screen instead of clearing them.
                if (!src.isEmpty()) {
                    f.items.clear();
                    f.items.addAll(src);
                    f.refreshItemList();
                }
                return;
            }
            case 1: {
                Tips f = (Tips) this.target;
                FrameLayout adView = (FrameLayout) this.payload;
                int i = Tips.defaultState;
                // Makes the same banner call as AdLoadRunnable, but with 200 as the fourth
                // argument and its own ad unit id.
                f.loadBannerAd(adView, true, 20, 200, "ca-app-pub-0000000000000000/0000000004");
                return;
            }
            case 2: {
                final TransfersF f = (TransfersF) this.target;
                Gossip info = (Gossip) this.payload;
                int i = TransfersF.unsetValue;
                // A non-null payload is new gossip, which is translated if needed and then saved.
                // A null payload calls loadGossip, then reads the fragment's body and savedDate.
                if (info != null) {
                    // Translation runs only for non-English locales. The body has its newlines
                    // turned into underscores and is URL-encoded, with English as the source and
                    // the locale's language as the target.
                    if (!BillingAdsFragment.locale.getLanguage().equalsIgnoreCase("en")) {
                        String src = info.body;
                        String str = f.translateUrl + "language/translate/v2?key=" + BaseActivity.apiKey + "&q=" + Uri.encode(src.replaceAll("\n", "_")) + "&source=en&target=" + BillingAdsFragment.locale.getLanguage();
                        // The same callback class, built with the untranslated text, handles both
                        // success and error. Each request gets a random UUID as its tag.
                        TranslateRequest request = new TranslateRequest(
                                str,
                                null,
                                new TranslationCallback(f, src),
                                new TranslationCallback(f, src),
                                1);
                        request.setTag(UUID.randomUUID());
                        RequestHub.getInstance(f.requireContext()).add(request);
                    }
                    // The five gossip fields are saved only while the fragment is attached,
                    // because requireActivity would throw otherwise.
                    if (f.isAdded()) {
                        SharedPreferences.Editor ed = f.requireActivity().getSharedPreferences("prefss3u8893", 0).edit();
                        ed.putString("gossip_siku", info.siku);
                        ed.putString("gossip_title", info.title);
                        ed.putString("gossip_body", info.body);
                        ed.putString("gossip_button_text", info.buttonText);
                        ed.putString("gossip_link", info.link);
                        ed.apply();
                    }
                } else {
                    f.loadGossip();
                    String gossipBody = f.body;
                    // With a null or empty body, the empty view is shown and showGossip is
                    // skipped.
                    if (gossipBody == null || gossipBody.isEmpty()) {
                        f.showEmptyContent();
                        return;
                    }
                    // Dashes are stripped from the formatted current date before a
                    // case-insensitive match with savedDate, so savedDate must use the dash-free
                    // form. On a mismatch, a long (0) snackbar shows a string resource followed by
                    // the date in display format.
                    String today = f.dateKeyFormat.format(f.currentDate).replaceAll("-", "");
                    if (!f.savedDate.equalsIgnoreCase(today)) {
                        String str2 = f.displayFormat.format(f.currentDate);
                        Snackbar.make(
                                (RelativeLayout) f.binding.contentLayout,
                                f.getResources().getString(2132017471) + " " + str2,
                                0).show();
                    }
                }
                f.showGossip();
                return;
            }
            case 3: {
                String msg = (String) this.payload;
                int i = WatchListF.unsetValue;
                final WatchListF f = (WatchListF) this.target;
                try {
                    // With nothing listed, the error text and message replace the list. With items
                    // already shown, the list stays and only a short snackbar appears. Any
                    // exception here is swallowed.
                    if (f.groupedItems.isEmpty()) {
                        f.binding.header.emptyText.setVisibility(View.VISIBLE);
                        f.binding.header.recyclerView.setVisibility(View.GONE);
                        f.binding.header.emptyView.container.setVisibility(View.GONE);
                        f.binding.header.emptyText.setText(f.getString(R.string.live_streams_error) + "\n" + msg);
                    } else {
                        Snackbar.make(f.binding.rootLayout, f.getString(R.string.live_streams_error), -1).show();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 4: {
                List src = (List) this.payload;
                int i = WatchListF.unsetValue;
                WatchListF f = (WatchListF) this.target;
                try {
                    f.binding.header.emptyView.container.setVisibility(View.GONE);
                    // dst is the same list object as groupedItems, so the checks below see
                    // whatever groupItems added to it.
                    ArrayList dst = f.groupedItems;
                    dst.clear();
                    if (!src.isEmpty()) {
                        f.groupItems((ArrayList) src);
                        f.refreshViews();
                    }
                    if (dst.isEmpty()) {
                        f.binding.header.emptyText.setVisibility(View.VISIBLE);
                        f.binding.header.recyclerView.setVisibility(View.GONE);
                        f.refreshViews();
                    } else {
                        f.binding.header.emptyText.setVisibility(View.GONE);
                        f.binding.header.recyclerView.setVisibility(View.VISIBLE);
                        dst.size();
                    }
                    // More than 10 grouped items, say 11, switches the results list to
                    // searchAdapter, shows the load more button and copies the items into
                    // allItems. With 10 or fewer, the button is hidden.
                    if (dst.size() > 10) {
                        f.binding.results.resultsList.setAdapter(f.searchAdapter);
                        ((MaterialButton) f.binding.loadMoreButton).setVisibility(View.VISIBLE);
                        f.allItems.clear();
                        f.allItems.addAll(dst);
                    } else {
                        ((MaterialButton) f.binding.loadMoreButton).setVisibility(View.GONE);
                    }
                } catch (IllegalStateException ignored) {
                }
                return;
            }
            case 8: {
                // target is the String named in the log message. Violation is unchecked, so it is
                // logged at error level and rethrown, ending the thread as PENALTY_DEATH requires.
                Violation v = (Violation) this.payload;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + ((String) this.target), v);
                throw v;
            }
        }
    }
}
