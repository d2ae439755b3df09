/*
 * Runs one of two actions on the transfers fragment. Mode 0 loads a banner ad. Any other value
 * titles the header with the current date, reads the feed and translation addresses from manifest
 * metadata, and queues a FeedRequest for that date under the "gossip" tag.
 */
package app.handlers;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callbacks.ShowCallback;
import bindings.HeaderBinding;
import predictions.RequestHub;
import requests.FeedRequest;

import com.zalnevan.TransfersF;

import sure.bet.predictions.taibet.R;

public final class TransfersRunnable implements Runnable {

    public final int mode;

    public final TransfersF fragment;

    public TransfersRunnable(TransfersF fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:

                TransfersF fragment = this.fragment;
                fragment.loadBannerAd((FrameLayout) fragment.binding.adContainer, false, 20, 0, "ca-app-pub-0000000000000000/2222222222");
                break;

            default:

                int i = TransfersF.unsetValue;
                TransfersF finalFragment = this.fragment;

                finalFragment.getClass();

                // Any failure, such as a null currentDate, missing metadata or a detached
                // fragment, ends the task quietly, possibly after the header was already set.
                try {

                    Resources res = finalFragment.getResources();
                    StringBuilder sb = new StringBuilder();

                    HeaderBinding include = finalFragment.binding.header;
                    TextView header = (TextView) include.label;

                    sb.append(res.getString(R.string.transfers));
                    sb.append(" ");

                    // displayFormat shapes the header text, while dateKeyFormat below builds the
                    // request key, so the two formats can differ.
                    sb.append(finalFragment.displayFormat.format(finalFragment.currentDate));
                    header.setText(sb.toString());

                    String formatted = finalFragment.dateKeyFormat.format(finalFragment.currentDate);

                    // Reads the metadata under a fixed package name. If the app runs under another
                    // id, this throws NameNotFoundException, which the catch swallows.
                    ApplicationInfo app = finalFragment.requireActivity().getApplicationContext().
                            getPackageManager().
                            getApplicationInfo("sure.bet.predictions.taibet", PackageManager.GET_META_DATA);

                    Bundle bundle = app.metaData;

                    // A missing G_URL leaves key null, so the replaceAll below throws and no
                    // request is made.
                    String key = bundle.getString("G_URL");
                    // The translation service's base address, for non-English devices.
                    finalFragment.translateUrl = bundle.getString("TRANSLATE_URL");
                    // "\\?" is the regex for a literal question mark, and each one gets "lang=en&"
                    // after it, so "base?x=1" becomes "base?lang=en&x=1".
                    key = key.replaceAll("\\?", "?lang=en&");
                    StringBuilder sb2 = new StringBuilder();

                    sb2.append(key);
                    // The date key is appended with every hyphen removed.
                    sb2.append(formatted.replace("-", ""));

                    FeedRequest server = new FeedRequest(sb2.toString(), new ShowCallback(14), finalFragment);
                    server.setTag("gossip");

                    RequestHub.getInstance(finalFragment.requireContext()).add(server);

                } catch (Exception ignored) {}

                break;
        }
    }
}
