package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TipsAdapter;
import app.snackbar.ClickHandler;

import entries.TipItem;

import sure.bet.predictions.taibet.R;

/**
 * Row of a tip: the two teams and the local start time. A tap opens the tip's dialog
 * (ClickHandler's tip case).
 */
public final class TipViewHolder extends RecyclerView.ViewHolder {
    public final TipsAdapter adapter;
    public final TextView teamsView;
    public final TextView timeView;

    public TipViewHolder(TipsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        teamsView = itemView.findViewById(R.id.tip_row_teams);
        timeView = itemView.findViewById(R.id.tip_row_time);
    }

    public void bind(TipItem tip) {
        teamsView.setText(tip.homeTeam + " v " + tip.awayTeam);
        timeView.setText(tip.startTime);
        itemView.setOnClickListener(new ClickHandler(9, this, tip));
    }
}
