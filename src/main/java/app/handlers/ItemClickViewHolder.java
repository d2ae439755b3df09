/*
 * Row holder for the stream rows in MatchAdapter's first mode. It caches the title TextView and
 * makes the whole row clickable through a ViewClickListener in mode 5.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;

    public final MatchAdapter adapter;

    public ItemClickViewHolder(MatchAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        title = itemView.findViewById(2131362415);

        itemView.setOnClickListener(new ViewClickListener(this, 5));
    }
}
