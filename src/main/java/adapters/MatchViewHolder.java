package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.MatchAdapter;
import sure.bet.predictions.taibet.R;

/**
 * Holder of a match row: the two teams and the kick-off time.
 */
public final class MatchViewHolder extends RecyclerView.ViewHolder {
    public final TextView teamsView;
    public final TextView timeView;

    public MatchViewHolder(MatchAdapter adapter, View itemView) {
        super(itemView);
        teamsView = itemView.findViewById(R.id.match_row_teams);
        timeView = itemView.findViewById(R.id.match_row_time);
    }
}
