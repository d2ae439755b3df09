package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.MatchListAdapter;

import com.models.FreeMatch;
import com.zalnevan.StartMainFragment;

import sure.bet.predictions.taibet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Results list. Built from a list alone (the finished page), it shows league headers and
 * finished matches with their scores, as MatchListAdapter draws them. Built with the home screen
 * as its listener, it shows today's tips (FreeMatch rows, view type 2).
 */
public final class ResultsAdapter extends RecyclerView.Adapter {

    public final List items;
    public Context context;
    public StartMainFragment listener;

    public ResultsAdapter(ArrayList items) {
        this.items = items;
    }

    public ResultsAdapter(Context context, ArrayList items, StartMainFragment listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (listener != null) {
            return 2;
        }
        return MatchListAdapter.viewType(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new FreeMatchViewHolder(this, LayoutInflater.from(context).inflate(R.layout.home_tip_row, parent, false));
        }
        return MatchListAdapter.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FreeMatchViewHolder) {
            ((FreeMatchViewHolder) holder).bind((FreeMatch) items.get(position));
            return;
        }
        MatchListAdapter.bindHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
