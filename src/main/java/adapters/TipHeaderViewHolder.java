/*
 * A league header row of the Tips list: TipsAdapter writes the league name into title, and a tap
 * passes that shown text to the Tips screen's subscribe dialog.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TipsAdapter;

import com.zalnevan.Tips;

import sure.bet.predictions.taibet.R;

/**
 * League header of the Tips list. A tap offers to subscribe to the league's topic.
 */
public final class TipHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TipsAdapter adapter;
    public final TextView title;

    public TipHeaderViewHolder(TipsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.tip_league_name);
        itemView.setOnClickListener(this);
    }

    /**
     * The league comes back from the title text, so it is whatever onBindViewHolder last set; the
     * cast throws ClassCastException if the adapter's listener is not a Tips.
     */
    @Override
    public void onClick(View view) {
        ((Tips) adapter.listener).showSubscribeDialog(title.getText().toString());
    }
}
