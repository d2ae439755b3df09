package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.snackbar.ClickHandler;

import com.models.FreeMatch;

import sure.bet.predictions.taibet.R;

/**
 * Row of today's tips on the home screen: the two teams and the kick-off time. A tap opens the
 * tip's dialog (ClickHandler case 8).
 */
public final class FreeMatchViewHolder extends RecyclerView.ViewHolder {
    public final ResultsAdapter adapter;
    public final TextView teamsView;
    public final TextView timeView;

    public FreeMatchViewHolder(ResultsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        teamsView = itemView.findViewById(R.id.home_tip_teams);
        timeView = itemView.findViewById(R.id.home_tip_time);
    }

    public void bind(FreeMatch match) {
        teamsView.setText(match.homeTeam + " v " + match.awayTeam);
        timeView.setText(match.startTime);
        itemView.setOnClickListener(new ClickHandler(8, this, match));
    }
}
