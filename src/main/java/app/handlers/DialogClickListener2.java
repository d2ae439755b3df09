/*
 * Handles a dialog button on behalf of a BillingAdsFragment, choosing the action by the kind given
 * at construction and ignoring which button was pressed. Kinds 0 and 1 start activities through
 * the host's result launchers. Kind 2 schedules an internet check, 3 recreates the activity, and
 * any other value sends feedback.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import sure.bet.predictions.taibet.R;

/**
 * Dialog button handler for {@link BillingAdsFragment}. The {@code kind}
 * constant selects the action: share the app, open Wi-Fi settings, check the
 * internet again, recreate the activity or send feedback.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int kind;
    public final BillingAdsFragment host;

    public DialogClickListener2(BillingAdsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillingAdsFragment host = this.host;
        switch (kind) {
            case 0:
                {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the host's share string followed by the store listing
                    // address for the package named in BillingAdsFragment.siteName.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.share_app_content) + " >> https://play.google.com/store/apps/details?id=" + BillingAdsFragment.siteName);
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, "");
                    host.secondResultLauncher.launch(shareIntent);
                    break;
                }
            case 1:
                {
                    host.thirdResultLauncher.launch(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    break;
                }
            case 2:
                host.scheduleInternetCheck();
                break;
            case 3:
                // recreate() rebuilds the activity along with its fragments, so this host instance
                // is replaced afterwards.
                host.requireActivity().recreate();
                break;
            default:
                String string = host.getString(R.string.send_feedback_chooser_title);
                host.sendFeedbackEmail();
                break;
        }
    }
}
