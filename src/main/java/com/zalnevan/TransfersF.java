/*
 * Shows one stored gossip entry when it is dated today, and otherwise a "check tomorrow" empty
 * state. onCreateView looks up every required view, packs them into a MatchesBinding and throws if
 * one is missing. onViewCreated then reads the saved date from the shared preferences file and
 * calls either showGossip or showDateState. showGossip fills the toolbar, body text and action
 * button from the strings that loadGossip reads, and falls back to showEmptyContent when the body
 * is null or empty. postResult and saveBody act only while the fragment is added, and saveBody
 * writes the body back under the key that loadGossip reads. Every view is reached through binding,
 * so none of these methods can run before onCreateView has set it.
 */
package com.zalnevan;

import bindings.HeaderBinding;
import bindings.MatchesBinding;

import gossip.Gossip;

import network.AdsReadyCallback;
import layouts.EmptyStateBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import app.handlers.BackPressedHandler;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.handlers.BillingAdsFragment;
import app.handlers.TaskRunnable;
import app.handlers.TransfersClickListener;
import app.handlers.TransfersRunnable;

import views.ViewBindings;

import sure.bet.predictions.taibet.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransfersF extends BillingAdsFragment implements AdsReadyCallback {
    public static int unsetValue;
    public MatchesBinding binding;

    /**
     * Set in onViewCreated to the yyyy-MM-dd pattern with an English locale, so today's key always
     * uses ASCII digits whatever the device locale is.
     */
    public SimpleDateFormat dateKeyFormat;
    /**
     * Uses the locale held by BillingAdsFragment; the doubled quote in ''yy prints one apostrophe
     * before the two-digit year.
     */
    public SimpleDateFormat displayFormat;
    /**
     * Holds the last date passed to showDateState.
     */
    public Date currentDate;

    /**
     * Filled by loadGossip; each field stays null when its preference key was never written.
     */
    public String savedDate, title, body, link, buttonText;
    // The translation service's base address (manifest meta-data TRANSLATE_URL).
    public String translateUrl;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transfers, container, false);
        int i = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (adContainer != null) {
            i = R.id.body_text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, i);
            if (text != null) {
                i = R.id.btn_retry;
                MaterialButton retry = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (retry != null) {
                    i = R.id.empty_state;
                    View state = ViewBindings.findChildViewById(view, i);
                    if (state != null) {
                        EmptyStateBinding emptyBase = EmptyStateBinding.bind(state);
                        i = R.id.gossip_action;
                        MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(view, i);
                        if (action != null) {
                            i = R.id.scroll_view;
                            NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                            if (scroll != null) {
                                i = R.id.prev_btn;
                                MaterialButton btn = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                if (btn != null) {
                                    i = R.id.appbar;
                                    AppBarLayout bar = (AppBarLayout) ViewBindings.findChildViewById(view, i);
                                    if (bar != null) {
                                        i = R.id.content_frame;
                                        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                        if (frame != null) {
                                            i = R.id.toolbar;
                                            MaterialToolbar tool = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                                            if (tool != null) {
                                                // The inflated root is a RelativeLayout, and it
                                                // fills both the root and contentLayout slots.
                                                RelativeLayout root = (RelativeLayout) view;
                                                MatchesBinding matchesBinding = new MatchesBinding();
                                                matchesBinding.root = root;
                                                matchesBinding.contentLayout = root;
                                                matchesBinding.adContainer = adContainer;
                                                matchesBinding.bodyText = text;
                                                matchesBinding.btnRetry = retry;
                                                matchesBinding.emptyState = emptyBase;
                                                matchesBinding.gossipAction = action;
                                                matchesBinding.scrollView = scroll;
                                                matchesBinding.prevBtn = btn;
                                                matchesBinding.contentFrame = frame;
                                                matchesBinding.toolbar = tool;
                                                // The header is bound outside the chain of null
                                                // checks, so its lookup never decides whether the
                                                // exception is thrown.
                                                matchesBinding.header = HeaderBinding.bind(ViewBindings.findChildViewById(view, R.id.header));
                                                binding = matchesBinding;
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

		((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new TransfersClickListener(this, 0));

        // The same private preferences file is used by loadGossip and saveBody, so all three see
        // the same keys.
        SharedPreferences prefs = requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE);
        String date = prefs.getString("gossip_siku", null);

        dateKeyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        displayFormat = new SimpleDateFormat("EEE, MMM d, ''yy", BillingAdsFragment.locale);

        // The saved date is stored as yyyyMMdd; only today's gossip is shown.
        if (date == null) {
            // With no saved date, the empty state is shown for today.
            currentDate = new Date();
            showDateState(currentDate);
        } else if (date.equalsIgnoreCase(dateKeyFormat.format(new Date()).replaceAll("-", ""))) {
            // Reached only when the saved value matches today's key with its dashes removed,
            // ignoring case.
            showGossip();
        } else {
            // Any other saved value, earlier or later than today, leads to the same empty state as
            // a missing one.
            currentDate = new Date();
            showDateState(currentDate);
        }

        binding.prevBtn.setOnClickListener(new TransfersClickListener(this, 2));
        binding.btnRetry.setOnClickListener(new TransfersClickListener(this, 1));

        // The callback is tied to the view's lifecycle owner, so it is removed when the view is
        // destroyed and a recreated view does not stack a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedHandler(this, 7));
        ((FrameLayout) binding.contentFrame).post(new TransfersRunnable(this, 0));
    }

    @Override
    public final void onAdsReady() {
        if (isAdded()) {
            requireActivity().runOnUiThread(new TransfersRunnable(this, 1));
        }
    }

    /**
     * Stores the date, shows the check_tomorrow message in place of the scroll view, and starts
     * the base class's internet check.
     */
    public final void showDateState(Date date) {
        currentDate = date;

        binding.emptyState.messageText.setText(R.string.check_tomorrow);
        binding.emptyState.root.setVisibility(View.VISIBLE);
        ((NestedScrollView) binding.scrollView).setVisibility(View.GONE);
        scheduleInternetCheck();
    }

    /**
     * Reads the saved date and the four content strings afresh each time; a missing key gives
     * null.
     */
    public final void loadGossip() {
        SharedPreferences prefs = requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE);

        savedDate = prefs.getString("gossip_siku", null);
        title = prefs.getString("gossip_title", null);
        body = prefs.getString("gossip_body", null);
        link = prefs.getString("gossip_link", null);
        buttonText = prefs.getString("gossip_button_text", null);
    }

    /**
     * Hides the empty state and shows the scroll view before loading, so showEmptyContent only has
     * to change the text and the retry button.
     */
    public final void showGossip() {
        binding.emptyState.root.setVisibility(View.GONE);
        ((NestedScrollView) binding.scrollView).setVisibility(View.VISIBLE);
        loadGossip();

        // A null body and an empty body both lead to showEmptyContent. Otherwise each literal
        // backslash followed by n becomes a real line break, so a stored a\nb shows as two lines,
        // and the result is trimmed.
        if (body != null) {
            if (body.isEmpty()) {
                showEmptyContent();
            } else {
                ((MaterialToolbar) binding.toolbar).setTitle(title);
                ((TextView) binding.bodyText).setText(body.replaceAll("\\\\n", "\n").trim());

                // Without stored button text, the button keeps its layout label and gets no
                // listener here.
                if (buttonText != null) {
                    ((MaterialButton) binding.gossipAction).setText(buttonText);
                    ((MaterialButton) binding.gossipAction).setOnClickListener(new TransfersClickListener(this, 3));
                }
            }
        } else {
            showEmptyContent();
        }

        // Scrolls back to the top.
        NestedScrollView scrollView = (NestedScrollView) binding.scrollView;
        // Scrolls by the negative of the current offsets; at scrollY 420 it scrolls by -420 and
        // lands at 0.
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
    }

    /**
     * Passes the result to the UI thread through TaskRunnable; a result that arrives after
     * detaching is dropped.
     */
    public final void postResult(Gossip result) {
        if (isAdded()) {
            requireActivity().runOnUiThread(new TaskRunnable(2, this, result));
        }
    }

    /**
     * Shows the new body and saves it under gossip_body; apply writes in the background, and
     * nothing happens while detached.
     */
    public final void saveBody(String s) {
        if (isAdded()) {
            ((TextView) binding.bodyText).setText(s);

            SharedPreferences prefs = requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putString("gossip_body", s);
            editor.apply();
        }
    }

    /**
     * Shows the no_gossips text with the retry button. The toolbar title and the action button
     * keep whatever they showed before.
     */
    public final void showEmptyContent() {
        binding.emptyState.root.setVisibility(View.GONE);
        ((MaterialButton) binding.btnRetry).setVisibility(View.VISIBLE);
        ((NestedScrollView) binding.scrollView).setVisibility(View.VISIBLE);
        ((TextView) binding.bodyText).setText(R.string.no_gossips);
    }
}
