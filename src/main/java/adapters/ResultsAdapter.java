package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.MatchListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Results list. Built from a list alone (the finished page), it shows league headers and
 * finished matches with their scores, as MatchListAdapter draws them.
 */
public final class ResultsAdapter extends RecyclerView.Adapter {

    public final List items;

    public ResultsAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return MatchListAdapter.viewType(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MatchListAdapter.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchListAdapter.bindHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
