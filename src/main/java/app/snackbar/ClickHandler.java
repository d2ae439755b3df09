/*
 * Dispatches clicks for several screens from one listener: the int type chosen at construction
 * picks a branch in onClick, which casts target and data to the classes that branch needs. Some
 * branches build dialogs and register further ClickHandler instances on their buttons, so one
 * click chains into another: the free-match dialog wires a type 4 handler and the tip dialog wires
 * a type 6 handler. Other branches subscribe to or unsubscribe from messaging topics, or start a
 * purchase through the billing client held in a static field of BillingAdsFragment. A wrong
 * pairing of type with target or data fails with a ClassCastException at click time.
 */
package app.snackbar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapters.FreeMatchViewHolder;
import adapters.PredictionViewHolder;
import adapters.TipViewHolder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Arrays;

import java.util.List;

import data.OfferSelection;
import entries.TipItem;

import dialogs.AppDialog;

import app.handlers.AdLoadRunnable;
import app.handlers.AdLoadRunnable2;
import app.handlers.DialogDismissListener;
import app.handlers.MatchDialogClickListener;
import app.handlers.MatchesFragment;
import app.handlers.SpinnerSelectListener;
import app.handlers.StartMainClickListener;
import app.handlers.TaskRunnable;
import app.handlers.TipsCancelListener;
import app.handlers.TopicSubscribeListener;

import navigation.NavAction;

import platform.CompletionHandler;

import app.handlers.BillingAdsFragment;

import com.zalnevan.Predictions;
import com.zalnevan.StartMainFragment;
import com.zalnevan.Tips;
import com.google.android.material.card.MaterialCardView;
import app.handlers.ViewClickListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.models.FreeMatch;

import java.util.ArrayList;

import sure.bet.predictions.taibet.R;

// Click listener shared by several screens; the type selects the action.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value not matched by cases 1 to 8 falls to the default
     * tip-dialog branch.
     */
    public final int type;
    /**
     * Receiver of the action; its expected class depends on type, for example a Predictions
     * fragment for 2 or a view holder for 7, 8 and the default branch.
     */
    public final Object target;
    /**
     * Payload for the branch, such as a topic name, a dialog, an OfferSelection, or the clicked
     * match or tip.
     */
    public final Object data;

    public ClickHandler(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                String languageCode = BillingAdsFragment.languageCode;
                BillingAdsFragment billingFragment = (BillingAdsFragment) this.target;
                String topicName = (String) this.data;
                // The unsubscribed topic is the name with spaces replaced by underscores, then "_"
                // and the language code, the same form case 5 builds; the completion handler
                // receives the fragment and the unmodified name.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName.replaceAll(" ", "_") + "_" + languageCode).addOnCompleteListener(new CompletionHandler(8, billingFragment, topicName));
                break;
            case 2:
                int defaultPosition = Predictions.DEFAULT_POSITION;
                Predictions predictions = (Predictions) this.target;
                AppDialog dialog = ((AppDialog) this.data);
                // Dismissing and asking for a review happen only while the dialog is still on
                // screen; the interstitial is requested either way.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    predictions.requestReview();
                }
                predictions.showInterstitial();
                break;
            case 3:
                MatchesFragment matchesFragment = (MatchesFragment) this.target;
                OfferSelection offerSelection = (OfferSelection) this.data;
                int defaultFlags = MatchesFragment.DEFAULT_FLAGS;
                ProductDetails productDetails = offerSelection.productDetails;
                String offerToken = offerSelection.offerToken;
                // An empty token is rejected before any billing builder runs, so the click throws
                // instead of opening a purchase screen.
                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                // Exactly one product goes into the flow, copied into a mutable list for
                // setProductDetailsParamsList.
                Object[] paramsArray = {BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build()};
                List paramsList = Arrays.asList(paramsArray);
                ArrayList detailsList = new ArrayList<>(paramsList);
                boolean hasDetails = !detailsList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsList).build();
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && hasExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                BillingClient billingClient = BillingAdsFragment.billingClient;
                // The static client is shared with BillingAdsFragment; when one exists, the
                // purchase flow opens over this fragment's activity.
                if (billingClient != null) {
                    billingClient.launchBillingFlow(matchesFragment.requireActivity(), flowParams);
                    break;
                } else {
                    // With no client yet, the flow is not launched here. The new client, with this
                    // screen as its purchases listener, is stored in the static field so later clicks
                    // reuse it.
                    Context context = matchesFragment.requireContext();
                    BillingClient.Builder builder = BillingClient.newBuilder(context);
                    builder.setListener(matchesFragment);
                    builder.enablePendingPurchases();
                    BillingAdsFragment.billingClient = builder.build();
                    break;
                }
            case 4:
                StartMainFragment startMainFragment = (StartMainFragment) this.target;
                // The dialog was stored on the fragment by case 8, so this click closes it before
                // leaving the screen.
                if (startMainFragment.dialog.isShowing()) {
                    startMainFragment.dialog.dismiss();
                }
                Bundle bundle = new Bundle();
                // The clicked match travels to the destination under the key "param1", and
                // navigation runs through navigateSafely from the fragment's root view.
                bundle.putParcelable("param1", (FreeMatch) this.data);
                NavAction navAction = new NavAction(2131361859);
                navAction.arguments.putAll(bundle);
                startMainFragment.navigateSafely(startMainFragment.binding.rootView, navAction);
                break;
            case 5:
                SpinnerSelectListener spinnerSelectListener = (SpinnerSelectListener) this.target;
                String topic = (String) this.data;
                // As in case 1, the language code is appended: "Premier League" with "en" gives
                // "Premier_League_en".
                FirebaseMessaging.getInstance().subscribeToTopic(topic.replaceAll(" ", "_") + "_" + BillingAdsFragment.languageCode).addOnSuccessListener(new TopicSubscribeListener(spinnerSelectListener, topic));
                break;
            case 6:
                int defaultState = Tips.defaultState;
                Tips tips = (Tips) this.target;
                ((AppDialog) this.data).dismiss();
                tips.showInterstitial();
                break;
            case 7:
                // The fragment is reached through the view holder's adapter listener, which this
                // branch requires to be a Predictions instance.
                Predictions predictionsFragment = (Predictions) ((PredictionViewHolder) this.target).adapter.listener;
                AppDialog matchDialog = new AppDialog(predictionsFragment.requireContext());
                FreeMatch freeMatch = (FreeMatch) this.data;
                // The text is kept on the fragment; for "Arsenal" against "Chelsea" with
                // prediction " Over 2.5 " it reads "Arsenal v Chelsea", a line break, then "Over
                // 2.5".
                predictionsFragment.query = freeMatch.homeTeam + " v " + freeMatch.awayTeam + "\n" + freeMatch.prediction.trim();
                View dialogView = LayoutInflater.from(predictionsFragment.requireContext()).inflate(2131558556, null);
                // Two buttons share MatchDialogClickListener with modes 2 and 0, each given the
                // fragment, the dialog and the match, while the close action gets its own
                // listener.
                dialogView.findViewById(2131362368).setOnClickListener(new MatchDialogClickListener(predictionsFragment, matchDialog, freeMatch, 2));
                dialogView.findViewById(R.id.match_close_action).setOnClickListener(new ViewClickListener(matchDialog, 2));
                dialogView.findViewById(2131362314).setOnClickListener(new MatchDialogClickListener(predictionsFragment, matchDialog, freeMatch, 0));
                MaterialCardView cardView = (MaterialCardView) dialogView.findViewById(2131362289);
                FrameLayout adContainer = (FrameLayout) dialogView.findViewById(2131361877);
                // Posting defers the ad load to a later turn of the main thread's message queue,
                // after this method has finished building the dialog.
                adContainer.post(new AdLoadRunnable2(predictionsFragment, adContainer, 0));
                // The footer view is kept as a field on the fragment, so the fragment holds a
                // reference to the text shown in this dialog.
                predictionsFragment.footerView = (TextView) cardView.findViewById(2131362290);
                predictionsFragment.footerView.setVisibility(0);
                predictionsFragment.footerView.setText(predictionsFragment.query);
                // The dismiss listener in mode 1 is set before show, so it is in place whenever
                // the dialog closes.
                matchDialog.setOnDismissListener(new DialogDismissListener(predictionsFragment, 1));
                matchDialog.setContentView(dialogView);
                matchDialog.show();
                break;
            case 8:
                FreeMatch selectedMatch = (FreeMatch) this.data;
                StartMainFragment startFragment = (StartMainFragment) ((FreeMatchViewHolder) this.target).adapter.listener;
                // Any exception while building or showing the dialog is swallowed; the click then
                // shows nothing, though startFragment.dialog may already hold the new, unshown
                // dialog.
                try {
                    startFragment.dialog = new AppDialog(startFragment.requireContext());
                    String matchText = selectedMatch.homeTeam + " v " + selectedMatch.awayTeam + "\n" + selectedMatch.prediction.trim();
                    View tipsView = LayoutInflater.from(startFragment.requireContext()).inflate(2131558569, null);
                    MaterialCardView tipsCard = (MaterialCardView) tipsView.findViewById(2131362289);
                    FrameLayout tipsAdContainer = (FrameLayout) tipsView.findViewById(2131361877);
                    tipsAdContainer.post(new AdLoadRunnable(startFragment, tipsAdContainer, 2));
                    tipsView.findViewById(2131361959).setOnClickListener(new StartMainClickListener(startFragment, 8));
                    // The second button gets a type 4 handler carrying the same match, which
                    // dismisses this dialog and navigates with that match.
                    tipsView.findViewById(2131362405).setOnClickListener(new ClickHandler(4, startFragment, selectedMatch));
                    TextView matchTextView = (TextView) tipsCard.findViewById(2131362290);
                    matchTextView.setVisibility(0);
                    matchTextView.setText(matchText);
                    // The dialog lives on the fragment before it is shown, which case 4 depends on
                    // to dismiss it.
                    startFragment.dialog.setOnDismissListener(new DialogDismissListener(startFragment, 2));
                    startFragment.dialog.setContentView(tipsView);
                    startFragment.dialog.show();
                } catch (Exception ignored) {
                }
                break;
            default:
                // Reached for every type not listed above; the target must be a TipViewHolder
                // whose adapter listener is a Tips fragment.
                Tips tipsFragment = (Tips) ((TipViewHolder) this.target).adapter.listener;
                AppDialog tipDialog = new AppDialog(tipsFragment.requireContext());
                View playingView = LayoutInflater.from(tipsFragment.requireContext()).inflate(2131558575, null);
                MaterialCardView playingCard = (MaterialCardView) playingView.findViewById(2131362289);
                FrameLayout bannerContainer = (FrameLayout) playingView.findViewById(2131362458);
                bannerContainer.post(new TaskRunnable(1, tipsFragment, bannerContainer));
                TextView oddsView = (TextView) playingCard.findViewById(2131362461);
                TextView teamsView = (TextView) playingCard.findViewById(2131362438);
                TipItem tipItem = (TipItem) this.data;
                teamsView.setText(tipItem.homeTeam + " v " + tipItem.awayTeam);
                TextView optionsView = (TextView) playingCard.findViewById(2131362462);
                String tipCode = tipItem.tip;
                String tipText;
                // Tip codes compare without regard to case, so "x2" picks the same string as "X2";
                // an unknown code such as "12" leaves the label empty and the line reads " (12)".
                if (tipCode.equalsIgnoreCase("1")) {
                    tipText = tipsFragment.getString(2132017324);
                } else {
                    if (tipCode.equalsIgnoreCase("1X")) {
                        tipText = tipsFragment.getString(2132017325);
                    } else {
                        if (tipCode.equalsIgnoreCase("2")) {
                            tipText = tipsFragment.getString(2132017199);
                        } else {
                            if (tipCode.equalsIgnoreCase("X2")) {
                                tipText = tipsFragment.getString(2132017200);
                            } else if (tipCode.equalsIgnoreCase("X")) {
                                tipText = tipsFragment.getString(2132017267);
                            } else {
                                tipText = "";
                            }
                        }
                    }
                }
                // The raw code is appended in brackets after the label, whatever it maps to.
                optionsView.setText(tipText + " (" + tipItem.tip + ")");
                // The odds line is a resource label, a colon and the tip's odds exactly as stored.
                oddsView.setText(tipsFragment.getString(2132017575) + ": " + tipItem.odds);
                // The close button gets a type 6 handler holding this dialog; cancelling instead,
                // by back press or outside touch, goes to TipsCancelListener.
                playingView.findViewById(2131361958).setOnClickListener(new ClickHandler(6, tipsFragment, tipDialog));
                tipDialog.setOnCancelListener(new TipsCancelListener(tipsFragment));
                tipDialog.setContentView(playingView);
                tipDialog.show();
                break;
        }
    }
}
