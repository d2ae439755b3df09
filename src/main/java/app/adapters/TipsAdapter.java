/*
 * Renders the Tips list from one flat list in which TipLeagueHeader items start each league and
 * all other items are TipItem rows. Each holder gets this adapter, through which a header tap
 * reaches the listener; refresh redraws every row after the list has been changed in place.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.TipHeaderViewHolder;
import adapters.TipViewHolder;

import app.items.TipLeagueHeader;

import entries.TipItem;

import sure.bet.predictions.taibet.R;

import java.util.ArrayList;

/**
 * The Tips list: a league header (view type 1) before its tips (view type 0).
 */
public final class TipsAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final SearchListener listener;

    public TipsAdapter(ArrayList items, SearchListener listener) {
        this.items = items;
        this.listener = listener;
    }

    // Redraws the list after its items changed.
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 1 and everything else type 0; binding then casts each type-0 item to
        // TipItem, so the list may hold only these two classes.
        return items.get(position) instanceof TipLeagueHeader ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No context is stored here, so the inflater comes from the parent RecyclerView's context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new TipHeaderViewHolder(this, inflater.inflate(R.layout.tip_league_row, parent, false));
        }
        return new TipViewHolder(this, inflater.inflate(R.layout.tip_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch goes by holder class, which matches the view type chosen for the same
        // position, so the header cast and the TipItem cast line up.
        if (holder instanceof TipHeaderViewHolder) {
            ((TipHeaderViewHolder) holder).title.setText(((TipLeagueHeader) items.get(position)).name);
        } else {
            ((TipViewHolder) holder).bind((TipItem) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
