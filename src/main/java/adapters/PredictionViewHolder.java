/*
 * Holds one match row of the predictions list; the constructor looks up the teams, time and tip
 * views once, and MatchesAdapter.onBindViewHolder writes a FreeMatch into them and sets the row's
 * click handler.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MatchesAdapter;

import sure.bet.predictions.taibet.R;

/**
 * A match row of the predictions list: teams, local start time and the prediction.
 */
public final class PredictionViewHolder extends RecyclerView.ViewHolder {
    public final MatchesAdapter adapter;
    public final TextView teams;
    public final TextView time;
    public final TextView prediction;

    public PredictionViewHolder(MatchesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // All three ids must exist in prediction_row, the layout MatchesAdapter inflates for this
        // holder, or a later setText on the missing view throws NullPointerException.
        teams = itemView.findViewById(R.id.prediction_row_teams);
        time = itemView.findViewById(R.id.prediction_row_time);
        prediction = itemView.findViewById(R.id.prediction_row_tip);
    }
}
