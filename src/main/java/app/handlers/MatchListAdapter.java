/*
 * Drives a RecyclerView over a mixed list of items. getItemViewType asks viewType for 1 or 0,
 * onCreateViewHolder passes that number to createHolder, and onBindViewHolder hands the holder and
 * its item to bindHolder. The three helpers are public and static, so another adapter can build
 * and fill the same rows without this class.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import entries.LeagueItem;
import entries.MatchItem;

import sure.bet.predictions.taibet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Match list with scores: a LeagueItem is a league header (view type 1), a MatchItem a row with
 * its time, teams and score (view type 0). The live page, the finished page (through
 * ResultsAdapter) and the live section's search results use it.
 */
public final class MatchListAdapter extends RecyclerView.Adapter {

    /**
     * The list given to the constructor is kept, not copied, so its owner can change it; every
     * count and bind reads it afresh.
     */
    public final List items;

    public MatchListAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static int viewType(Object item) {
        // Only the exact class LeagueItem gives 1; any other item, a subclass included, counts as
        // a match row.
        return item.getClass() == LeagueItem.class ? 1 : 0;
    }

    public static RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new TitleViewHolder(inflater.inflate(R.layout.single_row_epl_title, parent, false));
        }
        // ViewHolder is abstract, so a match row gets an empty anonymous subclass and its views
        // are looked up again on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.live_match_row, parent, false)) {};
    }

    public static void bindHolder(RecyclerView.ViewHolder holder, Object item) {
        // Chooses by holder, not item, which works because viewType and createHolder agree on the
        // numbers 1 and 0.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).title.setText(((LeagueItem) item).title);
            return;
        }
        MatchItem match = (MatchItem) item;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.live_row_time)).setText(match.time);
        ((TextView) row.findViewById(R.id.live_row_teams)).setText(match.title);
        ((TextView) row.findViewById(R.id.live_row_scores)).setText(match.scores);
    }
}
