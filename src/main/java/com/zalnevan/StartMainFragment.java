/*
 * Runs the home screen: a drawer layout whose views are looked up by hand into a StartMainBinding,
 * a list of the day's tips, and the dialogs the drawer and buttons open. onCreate may first show a
 * one-off message dialog built from the fragment arguments. onCreateView binds the views, and
 * onViewCreated wires the buttons, drawer, back handling and a background task, then either
 * redraws the held items or hides the list until loading finishes. Tips are requested by
 * loadDailyTips through a shared request queue, and the UI work from displayItems and
 * refreshItemList is posted to the UI thread only while the fragment is added. The methods share
 * the items list, the binding and two preference files: one holds the mode and notification
 * settings, the other a slash-terminated list of subscribed topics that updateSubscription edits
 * and showSubscriptionsDialog reads.
 */
package com.zalnevan;

import app.handlers.BillingAdsFragment;
import app.handlers.DialogButtonListener;
import app.handlers.DialogClickListener;
import app.handlers.DismissOnClickListener;
import app.handlers.MatchesFragment;
import app.handlers.MatchDialogClickListener;
import app.handlers.MultiDismissListener;
import app.handlers.RadioCheckListener;
import app.handlers.SpinnerSelectListener;
import app.handlers.StartMainCallback;
import app.handlers.StartMainClickListener;
import app.handlers.StartMainRunnable;
import app.handlers.TaskRunnable;
import app.handlers.AdLoadRunnable;

import app.platform.BackgroundTask;
import app.platform.CardListBinding;

import app.predictions.NotificationToggleListener;
import app.predictions.PredictionLoader;
import app.predictions.PredictionsHelper;

import app.adapters.SubscriptionListener;
import app.alerts.DialogParams;
import app.bindings.StartMainBinding;
import app.callbacks.ShowCallback;
import app.dialogs.AlertDialogBuilder;
import app.billing.SubscriptionState;
import com.android.volley.Request;
import dialogs.AppDialog;
import app.views.ViewLookup;
import app.widgets.CardViewBinding;

import androidx.navigation.NavDirections;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import app.handlers.BackPressedHandler;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import config.Config;

import java.util.Locale;

import sure.bet.predictions.taibet.R;

public class StartMainFragment extends BillingAdsFragment
        implements NotificationToggleListener, SubscriptionListener {

    /**
     * Assigned only in onCreateView, once every required view has been found, so anything that
     * touches the views must run after that point.
     */
    public StartMainBinding binding;

    public boolean loaded;
    public AppDialog dialog;
    /**
     * Tips held by the screen. Empty means nothing has been loaded yet, and onViewCreated and
     * onNotificationToggled branch on that to choose between loading afresh and only redrawing. As
     * a field it outlives a destroyed view, so returning to the screen can redraw without a new
     * request.
     */
    public final ArrayList items = new ArrayList();
    public static final int initialState = 0;
    /**
     * -1 means no choice is pending; showNotificationDialog resets it to -1 each time it opens.
     */
    public int pendingIndex = -1;
    public int lastSelectedIndex = -1;

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, which the activity-result API requires to happen before the fragment is
     * started. The grant or refusal is delivered to StartMainCallback.
     */
    public final ActivityResultLauncher notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new StartMainCallback(this));

    @Override
    public final void onNotificationToggled(boolean enabled) {
        // enabled with no items loads them; any non-empty list is only redrawn, whether enabled is
        // true or false; disabled with an empty list does nothing.
        if (enabled && items.isEmpty()) {
            loadDailyTips();
        } else if (!items.isEmpty()) {
            refreshItemList();
        }
    }

    // Subscribes to a push topic built from the time zone name and the language code.
    public static void subscribeToTimezoneTopic() {
        try {
            // The long English name of the device's zone with spaces turned into underscores, e.g.
            // "Greenwich Mean Time" becomes "Greenwich_Mean_Time", which is joined between the
            // fixed prefix and the language code.
            String rawTimezone = Calendar.getInstance().getTimeZone().getDisplayName(Locale.ENGLISH)
                    .replace(" ", "_").trim();
            FirebaseMessaging.getInstance().subscribeToTopic("sure.bet.predictions.taibet_" + rawTimezone + "_" + BillingAdsFragment.languageCode)
                    .addOnCompleteListener(new ShowCallback(12));
        } catch (Exception ignored) {
        }
    }

    public final void requestNotificationPermission() {
        // Before Android 13 notifications need no runtime grant, so the topic is subscribed
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                subscribeToTimezoneTopic();
            } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                View dialogView = LayoutInflater.from(requireContext()).inflate(2131558540, null);
                AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
                DialogParams params = (DialogParams) builder.params;
                // Not cancelable, so the user has to leave the dialog through one of its two
                // buttons.
                params.cancelable = false;
                params.view = dialogView;
                builder.setNegativeButton(getString(android.R.string.cancel), new MultiDismissListener(9));
                builder.setPositiveButton(getString(android.R.string.ok), new DialogButtonListener(this, 5));
                builder.show();
            } else {
                // First request, or a request after "don't ask again": the platform decides
                // whether a prompt appears, and the result goes to StartMainCallback.
                notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            subscribeToTimezoneTopic();
        }
    }

    public final void showModeDialog() {
        // The stored mode defaults to 2 when it has never been saved, so on a first run the third
        // radio button starts checked.
        int selectedMode = requireContext().getSharedPreferences("prefss3u8893", 0).getInt("mode",
                2);
        View dialogView = LayoutInflater.from(requireContext()).inflate(2131558443,
                null);
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(2131362312);
        RadioButton rb1 = (RadioButton) dialogView.findViewById(2131361988);
        RadioButton rb2 = (RadioButton) dialogView.findViewById(2131361989);
        RadioButton rb3 = (RadioButton) dialogView.findViewById(2131362505);
        // 2 checks the third button and 1 the second; every other value, 0 included, falls through
        // to the first.
        if (selectedMode == 2) {
            rb3.setChecked(true);
        } else if (selectedMode == 1) {
            rb2.setChecked(true);
        } else {
            rb1.setChecked(true);
        }
        // The listener is attached after the preset check, so setChecked above does not reach
        // RadioCheckListener; only the user's taps do.
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        AlertDialogBuilder modeDialog = new AlertDialogBuilder(requireContext());
        DialogParams params = (DialogParams) modeDialog.params;
        params.view = dialogView;
        modeDialog.setPositiveButton(getString(2132017550), new DialogButtonListener(this, 0));
        MultiDismissListener cancelListener = new MultiDismissListener(4);
        params.negativeButtonText = params.context.getText(android.R.string.cancel);
        params.negativeButtonListener = cancelListener;
        modeDialog.show();
    }

    // The drawer's notification choice: on or off. The current setting starts checked, so OK
    // without a change only asks for a choice; OK after one stores it (DialogButtonListener 1).
    public final void showNotificationDialog() {
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_notifications, null);
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.notification_choice);
        boolean enabled = requireContext().getSharedPreferences("prefss3u8893", 0).getBoolean("get_notification", true);
        // The group is checked before its listener is set, so this preset is not reported as a
        // user choice.
        radioGroup.check(enabled ? R.id.notifications_on : R.id.notifications_off);
        // Cleared so that a value left from an earlier opening of this dialog is not taken as this
        // opening's choice.
        pendingIndex = -1;
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
        AlertDialogBuilder notificationDialog = new AlertDialogBuilder(requireContext());
        DialogParams params = notificationDialog.params;
        params.title = getString(R.string.notifications_title);
        params.view = dialogView;
        notificationDialog.setPositiveButton(getString(android.R.string.ok), new DialogButtonListener(this, 1));
        notificationDialog.setNegativeButton(getString(android.R.string.cancel), new DismissOnClickListener());
        notificationDialog.show();
    }

    public final void displayItems(ArrayList list, boolean active) {
        // requireActivity throws when the fragment is detached, so results that arrive after the
        // screen has gone are dropped, as are calls with active set to false.
        if (isAdded() && active) {
            requireActivity().runOnUiThread(new TaskRunnable(0, this, list));
        }
    }

    public final void showResult(NavDirections directions) {
        navigateSafely(binding.rootView, directions);
    }

    public final void openStoreListing() {
        // The market: scheme only resolves when a store app is installed to handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=sure.bet.predictions.taibet"));
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=sure.bet.predictions.taibet")));
        }
    }

    // The name the home's click handler calls the store listing by.
    public final void openAppInStore() {
        openStoreListing();
    }

    public final void refreshItemList() {
        if (isAdded()) {
            // Same guard as displayItems; the redraw itself runs on the UI thread.
            requireActivity().runOnUiThread(new StartMainRunnable(this, 4));
        }
    }

    public final void showAboutDialog() {
        // Three lines: the first text, a label followed by the fixed version number, and two texts
        // joined by a space. Each line ends in a newline, and trim removes the last one.
        String aboutText = getString(2132017192) + "\n" +
                getString(2132017611) + " 5.5.6\n" +
                getString(2132017265) + " " + getString(2132017520) + "\n";
        AlertDialogBuilder aboutDialog = new AlertDialogBuilder(requireContext());
        DialogParams params = (DialogParams) aboutDialog.params;
        params.title = getString(2132017316);
        params.icon = ResourcesCompat.getDrawable(getResources(), 2131230901, null);
        params.message = aboutText.trim();
        aboutDialog.setPositiveButton(getString(2132017268), new DialogButtonListener(this, 2));
        aboutDialog.setNegativeButton(getString(android.R.string.cancel), new MultiDismissListener(7));
        aboutDialog.show();
    }

    // The drawer's premium row: a user without a subscription is offered the offers screen
    // (DialogButtonListener 3), a subscriber the store's subscription page (4).
    public final void showPremiumDialog() {
        AlertDialogBuilder premiumDialog = new AlertDialogBuilder(requireContext());
        DialogParams params = premiumDialog.params;
        params.title = getString(R.string.drawer_premium);
        if (SubscriptionState.isSubActive) {
            premiumDialog.setPositiveButton(getString(R.string.manage_subscription), new DialogButtonListener(this, 4));
        } else {
            premiumDialog.setPositiveButton(getString(R.string.see_offers), new DialogButtonListener(this, 3));
        }
        premiumDialog.setNegativeButton(getString(android.R.string.cancel), new DismissOnClickListener());
        premiumDialog.show();
    }

    public final void replaceContent() {
        // getParentFragmentManager throws if the fragment is not attached. The transaction is not
        // added to the back stack, so Back does not bring this screen back.
        if (isAdded()) {
            getParentFragmentManager()
                    .beginTransaction()
                    .replace(2131362015, new MatchesFragment())
                    .commit();
        }
    }

    public final void showSubscriptionsDialog() {
        // Null when no topic has ever been stored, and also when updateSubscription has removed
        // the last one.
        String storedSubscriptions = requireActivity().getSharedPreferences(getString(2132017573), 0)
                .getString("subscriptions", null);
        if (storedSubscriptions != null) {
            // A heading text is placed in front of the topics and underscores become spaces before
            // splitting. Stored "premier_league/la_liga/" gives [heading, "premier league", "la
            // liga"]; split drops the empty string after the trailing slash.
            String[] parts = (getString(2132017231) + "/" + storedSubscriptions.replaceAll("_", " "))
                    .split("/");
            Spinner topicSpinner = (Spinner) LayoutInflater.from(requireContext()).inflate(2131558571, null)
                    .findViewById(2131362335);
            ArrayAdapter arrayAdapter = new ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_item, parts);
            topicSpinner.setAdapter(arrayAdapter);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // There is no OK button: the spinner's own selection, handled by SpinnerSelectListener
            // 0, acts on the chosen topic, and the heading makes entry 0 a non-topic.
            topicSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));
            AlertDialogBuilder subscribeDialog = new AlertDialogBuilder(requireContext());
            DialogParams params = (DialogParams) subscribeDialog.params;
            params.title = getString(2132017584);
            params.message = getString(2132017558);
            params.view = topicSpinner;
            subscribeDialog.setNegativeButton(getString(android.R.string.cancel), new MultiDismissListener(5));
            subscribeDialog.show();
        } else {
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(binding.rootView, getString(2132017470), 0).show();
        }
    }

    public final void loadDailyTips() {
        if (isAdded()) {
            // 8 is View.GONE; the list stays hidden until the loaded items are shown.
            binding.recyclerView.setVisibility(8);
            // The date is today's in the device's time zone. Locale.ENGLISH keeps the digits
            // ASCII, and the URL carries it as yyyyMMdd with the dashes removed.
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            String url = getBaseUrlFromManifest() + "shortp.php?siku=" + formattedDate.replace("-", "");
            Request predictionLoader = new PredictionLoader(url, new ShowCallback(11), formattedDate,
                    this);
            // The tag groups these requests on the shared queue so they can be cancelled together
            // by tag.
            predictionLoader.setTag("startItems");
            PredictionsHelper.getQueue(requireContext()).add(predictionLoader);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen does not show the message dialog again.
        if (savedInstanceState != null) return;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // A message dialog needs both a title and a body; with either one missing, the screen
            // opens without it.
            if (arguments.getString("title") != null && arguments.getString("body") != null) {
                if (arguments.getString("title") != null && arguments.getString("body") != null) {
                    AppDialog contentDialog = new AppDialog(requireContext());
                    View dialogView = LayoutInflater.from(requireContext()).inflate(2131558442,
                            null);
                    FrameLayout adContainer = (FrameLayout) dialogView.findViewById(2131362238);
                    // Posted, so the ad is loaded into the container only once the view is
                    // attached and has been through layout.
                    adContainer.post(new AdLoadRunnable(this, adContainer, 0));
                    ((TextView) dialogView.findViewById(2131362236)).setText(arguments.getString("title"));
                    ((TextView) dialogView.findViewById(2131362235)).setText(arguments.getString("body"));
                    ((TextView) dialogView.findViewById(2131362235)).setText(arguments.getString("body"));
                    // The action button stays hidden unless both its label and a link were passed;
                    // MatchDialogClickListener gets the arguments to act on the link.
                    if (arguments.getString("button_text") != null && arguments.getString("link") != null) {
                        MaterialButton materialButton = (MaterialButton) dialogView.findViewById(2131362255);
                        materialButton.setVisibility(0);
                        materialButton.setText(arguments.getString("button_text"));
                        materialButton.setOnClickListener(new MatchDialogClickListener(this, contentDialog, arguments, 3));
                    }
                    // The close control dismisses contentDialog through DialogClickListener 0.
                    dialogView.findViewById(2131361939).setOnClickListener(new DialogClickListener(this, contentDialog, 0));
                    contentDialog.setContentView(dialogView);
                    contentDialog.show();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // i always holds the id being looked up, so the exception at the end names the first
        // required view that was not found.
        View view = inflater.inflate(2131558467, container, false);
        int i = 2131361918;
        BottomAppBar bottomAppBar = (BottomAppBar) ViewLookup.findChildViewById(view, 2131361918);
        if (bottomAppBar != null) {
            // The root of this layout is itself the drawer, and it is both the binding root and
            // the drawer field.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = 2131362057;
            MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131362057);
            if (materialButton != null) {
                i = 2131362058;
                MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildViewById(view, 2131362058);
                if (materialButton2 != null) {
                    i = 2131362059;
                    MaterialButton materialButton3 = (MaterialButton) ViewLookup.findChildViewById(view, 2131362059);
                    if (materialButton3 != null) {
                        i = 2131362060;
                        MaterialButton materialButton4 = (MaterialButton) ViewLookup.findChildViewById(view, 2131362060);
                        if (materialButton4 != null) {
                            i = 2131362135;
                            ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, 2131362135);
                            if (imageView != null) {
                                i = 2131362212;
                                MaterialCardView materialCardView = (MaterialCardView) ViewLookup.findChildViewById(view, 2131362212);
                                if (materialCardView != null) {
                                    i = 2131362219;
                                    NavigationView sideNav = (NavigationView) ViewLookup.findChildViewById(view, 2131362219);
                                    if (sideNav != null) {
                                        i = 2131362253;
                                        MaterialButton materialButton5 = (MaterialButton) ViewLookup.findChildViewById(view, 2131362253);
                                        if (materialButton5 != null) {
                                            i = 2131362324;
                                            View subCardView = ViewLookup.findChildViewById(view, 2131362324);
                                            if (subCardView != null) {
                                                // The card layout must contain its image view.
                                                if ((ImageView) ViewLookup.findChildViewById(subCardView, 2131362270) == null) {
                                                    String resourceName = subCardView.getResources()
                                                            .getResourceName(2131362270);
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(resourceName));
                                                }
                                                CardViewBinding cardViewBinding = new CardViewBinding((MaterialCardView) subCardView, 15);
                                                i = 2131362345;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewLookup.findChildViewById(view, 2131362345);
                                                if (nestedScrollView != null) {
                                                    i = 2131362371;
                                                    View updateCardView = ViewLookup.findChildViewById(view, 2131362371);
                                                    if (updateCardView != null) {
                                                        if ((ImageView) ViewLookup.findChildViewById(updateCardView, 2131362270) == null) {
                                                            String resourceName = updateCardView.getResources()
                                                                    .getResourceName(2131362270);
                                                            throw new NullPointerException("Missing required view with ID: "
                                                                    .concat(resourceName));
                                                        }
                                                        CardListBinding updateCardBinding = new CardListBinding(
                                                                (MaterialCardView) updateCardView, 18);
                                                        i = 2131362372;
                                                        RecyclerView updatesRecycler = (RecyclerView) ViewLookup.findChildViewById(view, 2131362372);
                                                        if (updatesRecycler != null) {
                                                            i = 2131362485;
                                                            // This text view only has to exist; it is not kept
                                                            // in the binding.
                                                            if (((TextView) ViewLookup.findChildViewById(view, 2131362485)) != null) {
                                                                binding = new StartMainBinding(drawerLayout,
                                                                        bottomAppBar, drawerLayout, materialButton, materialButton2,
                                                                        materialButton3, materialButton4, imageView, materialCardView,
                                                                        sideNav, materialButton5, cardViewBinding, nestedScrollView,
                                                                        updateCardBinding, updatesRecycler);
                                                                // The inflated root is returned only after every
                                                                // check has passed and the binding has been built.
                                                                return drawerLayout;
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
                    }
                }
            }
        }
        // Reached from any failed lookup above, with i naming the missing view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted actions run after the views are laid out; the number picks the task each
        // StartMainRunnable performs.
        binding.scrollView.post(new StartMainRunnable(this, 3));
        binding.secondButton.setOnClickListener(new StartMainClickListener(this, 9));
        binding.fifthButton.setOnClickListener(new StartMainClickListener(this, 1));
        binding.thirdButton.setOnClickListener(new StartMainClickListener(this, 2));
        binding.firstButton.setOnClickListener(new StartMainClickListener(this, 3));
        binding.fourthButton.setOnClickListener(new StartMainClickListener(this, 4));
        // 48 masks the night bits of uiMode; 32 is night.
        Config.darkMode = (getResources().getConfiguration().uiMode & 48) == 32;
        binding.toolbar.post(new StartMainRunnable(this, 0));

        binding.navigationView.setNavigationItemSelectedListener(new StartMainCallback(this));
        // The privacy-options menu entry is shown only when the consent SDK reports that such
        // options are REQUIRED for this user.
        binding.navigationView.getMenu().findItem(2131362303).setVisible(
                isAdded() && UserMessagingPlatform.getConsentInformation(requireContext()).getPrivacyOptionsRequirementStatus()
                        == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
        Context applicationContext = requireContext();

        // Runs on its own thread with the fragment's context, so its work stays off the UI thread.
        new Thread(new BackgroundTask(28, this, applicationContext)).start();

        // Nothing loaded yet: the list, the second button and the card stay hidden until the
        // runnable posted on the card has run.
        if (items.isEmpty()) {
            binding.recyclerView.setVisibility(8);
            binding.secondButton.setVisibility(8);
            binding.cardView.setVisibility(8);
            binding.cardView.post(new StartMainRunnable(this, 1));
        } else {
            refreshItemList();
        }
        // Tied to the view's lifecycle owner, so the callback is removed when the view is
        // destroyed and is not stacked up again when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new BackPressedHandler(this, 5));
        binding.imageView.post(new StartMainRunnable(this, 2));

        ((MaterialCardView) binding.cardViewBinding.root).setOnClickListener(new StartMainClickListener(this, 5));
        ((MaterialCardView) binding.cardListBinding.root).setOnClickListener(new StartMainClickListener(this, 0));
    }

    @Override
    public final void updateSubscription(String topic, boolean subscribing) {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(getString(2132017573), 0);
        String existingSubscriptions = sharedPreferences.getString("subscriptions", "");
        if (subscribing) {
            // The leading "/" lets the first entry match, and the slashes on both sides keep one
            // topic from matching inside another. With list "la_liga/", topic "liga" checks
            // "/la_liga/" for "/liga/", finds no match, and is appended to give "la_liga/liga/".
            if (!("/" + existingSubscriptions).contains("/" + topic + "/")) {
                existingSubscriptions = existingSubscriptions + topic + "/";
            } else {
                // A topic that is already present is not added twice; -1 is Snackbar.LENGTH_SHORT,
                // and the unchanged list is still written below.
                Snackbar.make(binding.rootView, getString(2132017581), -1).show();
            }
        } else {
            // "a/b/" becomes "/a/b/"; removing "/a/" leaves "/b/", and substring(1) gives "b/".
            // Removing the only topic leaves "/", which becomes "".
            existingSubscriptions = ("/" + existingSubscriptions).replace("/" + topic + "/", "/").substring(1);
        }
        SharedPreferences.Editor editor = requireContext().getSharedPreferences(getString(2132017573), 0).edit();
        // An empty list is stored as null, which makes showSubscriptionsDialog show its snackbar
        // instead of an empty spinner.
        editor.putString("subscriptions", existingSubscriptions.isEmpty() ? null : existingSubscriptions);
        editor.apply();
    }
}
