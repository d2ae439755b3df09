/*
 * Shows one flat list that mixes LeagueHeader items with FreeMatch items, choosing the view type
 * from each item's class. Headers get a title row whose tap asks the listener to confirm that
 * league; matches get a PredictionViewHolder filled with teams, time and prediction, plus a
 * ClickHandler of case 7. The constructor keeps the list reference it is given, so getItemCount
 * and binding always read that same list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.PredictionViewHolder;

import app.handlers.TitleViewHolder;
import app.items.LeagueHeader;
import app.snackbar.ClickHandler;

import com.models.FreeMatch;

import java.util.ArrayList;

import sure.bet.predictions.taibet.R;

/**
 * The predictions list as PredictionLoader builds it: each league header followed by its matches.
 * A header's tap offers the league's notifications; a match's tap opens its dialog
 * (ClickHandler case 7).
 */
public final class MatchesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final MatchesAdapterCallback listener;

    public MatchesAdapter(Context context, ArrayList items, MatchesAdapterCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a LeagueHeader counts as a match, and onBindViewHolder casts it to
        // FreeMatch, so an item of a third type throws ClassCastException there.
        return items.get(position) instanceof LeagueHeader ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            // Type 0 gets the header layout; TitleViewHolder exposes the title view that
            // onBindViewHolder fills with the league name.
            return new TitleViewHolder(inflater.inflate(R.layout.single_row_epl_title, parent, false));
        }
        return new PredictionViewHolder(this, inflater.inflate(R.layout.prediction_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof LeagueHeader) {
            String league = ((LeagueHeader) item).name;
            ((TitleViewHolder) holder).title.setText(league);
            // The listener is set on every bind because a recycled holder may have shown another
            // header; the lambda captures this header's name, so a header reading Serie A asks to
            // confirm Serie A.
            holder.itemView.setOnClickListener(v -> listener.showConfirmDialog(league));
            return;
        }
        FreeMatch match = (FreeMatch) item;
        PredictionViewHolder row = (PredictionViewHolder) holder;
        // The teams are joined with " v ", so home Alpha and away Beta show as "Alpha v Beta".
        row.teams.setText(match.homeTeam + " v " + match.awayTeam);
        row.time.setText(match.startTime);
        row.prediction.setText(match.prediction);
        // A new ClickHandler replaces the listener of the holder's previous match, so a recycled
        // row opens only the match it now shows.
        row.itemView.setOnClickListener(new ClickHandler(7, row, match));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
