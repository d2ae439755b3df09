package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zalnevan.WatchListF;

import entries.StreamItem;
import sure.bet.predictions.taibet.R;

/**
 * The app's merged click lambda (the shrunk {@code datepicker.m_2} at its call sites); kind
 * selects the action and the type of target.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // The details screen's toolbar arrow goes back to the list it came from.
                NavHostFragment.findNavController((Fragment) target).navigateUp();
                return;
            case 2:
                // The match dialog's close button.
                ((Dialog) target).dismiss();
                return;
            case 4: {
                // The live list's browser button opens the streams' site outside the app.
                WatchListF fragment = (WatchListF) target;
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getBaseUrlFromManifest())));
                return;
            }
            case 5: {
                // A stream row opens WatchLive with the row's link.
                ItemClickViewHolder holder = (ItemClickViewHolder) target;
                StreamItem item = (StreamItem) holder.adapter.items.get(holder.getBindingAdapterPosition());
                Bundle args = new Bundle();
                args.putString("link", item.link);
                NavHostFragment.findNavController((Fragment) holder.adapter.owner).navigate(R.id.watchLive, args);
                return;
            }
        }
    }
}
