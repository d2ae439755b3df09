/*
 * Click listener for the match dialogs, with the action picking the behaviour. Action 0 replaces
 * the current dialog with a match details dialog. In that dialog, the button with id
 * match_share_button gets action 1, which navigates to the immersive screen with the match. Action
 * 2 shares the match text through a chooser, and any other action opens a link from a
 * StartMainFragment. The payload is a FreeMatch for actions 0 to 2 and a Bundle holding "link" for
 * any other action.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.snackbar.ClickHandler;

import dialogs.AppDialog;

import nav.Result;

import com.zalnevan.Predictions;
import com.zalnevan.StartMainFragment;
import com.google.android.material.button.MaterialButton;
import com.models.FreeMatch;

import sure.bet.predictions.taibet.R;

public final class MatchDialogClickListener implements View.OnClickListener {
    public final BillingAdsFragment fragment;
    public final AppDialog dialog;
    public final Parcelable payload;
    public final int action;
    public MatchDialogClickListener(BillingAdsFragment fragment, AppDialog dialog, Parcelable payload, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
        this.payload = payload;

    }

    @Override
    public final void onClick(final View v) {
        // Actions 0 to 2 cast the fragment to Predictions, and any other action to
        // StartMainFragment; a different type throws ClassCastException.
        switch (action) {
            case 0:
                Parcelable param2 = this.payload;
                int i = Predictions.DEFAULT_POSITION;
                Predictions predictions = (Predictions) this.fragment;
                predictions.getClass();
                AppDialog dialog = this.dialog;
                // The calling dialog closes before the details dialog is built, so only one is on
                // screen.
                dialog.dismiss();
                try {
                    if (predictions.isAdded()) {
                        AppDialog dial = new AppDialog(predictions.requireContext());
                        View view2 = LayoutInflater.from(predictions.requireContext()).inflate(R.layout.dialog_free_match_details, null);
                        // Called with the newly inflated layout before any of the Predictions
                        // fields below are used.
                        predictions.bindViews(view2);

                        final FreeMatch match = (FreeMatch) param2;
                        FrameLayout adLayout = view2.findViewById(R.id.ad_placeholder);
                        // Posting defers the load; a view that is not yet attached runs the task
                        // once dial.show attaches it. Mode 1 requests the current-orientation
                        // inline adaptive banner.
                        adLayout.post(new AdLoadRunnable2(predictions, adLayout, 1));

                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(predictions.requireContext())
                                .load(match.homeLogo)
                                .placeholder(R.drawable.placeholder))
                                .into(predictions.iconLeft);
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(predictions.requireContext())
                                .load(match.awayLogo)
                                .placeholder(R.drawable.placeholder))
                                .into(predictions.iconRight);

                        predictions.subtitle.setText(match.details);
                        predictions.title.setText(match.homeTeam);
                        predictions.dateText.setText(match.awayTeam);
                        predictions.bindMatch(match);
                        // The trimmed reasoning is stored in the screen's query field and shown in
                        // the footer.
                        String trim = match.tipReasoning.trim();
                        predictions.query = trim;
                        predictions.footerView.setText(trim);

                        MaterialButton cancelButton = view2.findViewById(R.id.match_cancel_button);
                        MaterialButton shareButton = view2.findViewById(R.id.match_share_button);
                        // Cancel uses ClickHandler mode 2 with the new dialog. Share gets a new
                        // listener with action 1, carrying the same match and the new dialog.
                        cancelButton.setOnClickListener(new ClickHandler(2, predictions, dial));
                        shareButton.setOnClickListener(new MatchDialogClickListener(predictions, dial, match, 1));
                        dial.setContentView(view2);
                        dial.setCancelable(true);
                        dial.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            case 1:

                int j = Predictions.DEFAULT_POSITION;
                Predictions owner = (Predictions) this.fragment;
                owner.getClass();
                // Dismisses only if the dialog is still showing.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }

                Bundle arguments = new Bundle();
                FreeMatch match = (FreeMatch) this.payload;
                arguments.putParcelable("param1", match);
                // The match travels under "param1". navigateSafely does nothing if the screen is
                // detached.
                Result navigation = new Result(R.id.mainImmersiveFragment);
                navigation.arguments.putAll(arguments);
                owner.navigateSafely((CoordinatorLayout) owner.binding.root, navigation);

                return;
            case 2:
                Parcelable param = this.payload;
                int k = Predictions.DEFAULT_POSITION;
                Predictions predictions1 = (Predictions) this.fragment;
                predictions1.getClass();
                AppDialog dlg = this.dialog;
                dlg.dismiss();
                try {
                    Intent sendingIntent = new Intent();
                    sendingIntent.setAction("android.intent.action.SEND");
                    FreeMatch match1 = (FreeMatch) param;
                    // A match of Arsenal against Chelsea with prediction "1" gives "Arsenal v
                    // Chelsea Prediction \n1", followed by a line with the app name and link.
                    String shareText = match1.homeTeam + " v " + match1.awayTeam + " Prediction \n" + match1.prediction;
                    sendingIntent.putExtra("android.intent.extra.TEXT", shareText + "\nby " + predictions1.getString(R.string.app_name) + ":  https://links.example/app");
                    sendingIntent.setType("text/plain");
                    // Through secondResultLauncher, the result goes to PurchaseCallback mode 7,
                    // registered in onCreate.
                    predictions1.secondResultLauncher.launch(Intent.createChooser(sendingIntent, "Prediction"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            default:
                StartMainFragment startMain = (StartMainFragment) this.fragment;
                this.dialog.dismiss();
                // Opens the Bundle's "link" string as a view intent after closing the dialog.
                startMain.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(((Bundle) this.payload).getString("link"))));
                return;
        }
    }
}
