package views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import layouts.EmptyViewBinding;
import sure.bet.predictions.taibet.R;

/**
 * The list block of the live streams screen: its title, the list, the loading state and the
 * message shown in place of the list.
 */
public final class ListHeaderBinding {
    public final TextView title;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyView;
    public final TextView emptyText;

    private ListHeaderBinding(TextView title, RecyclerView recyclerView, EmptyViewBinding emptyView, TextView emptyText) {
        this.title = title;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
    }

    public static ListHeaderBinding bind(View view) {
        return new ListHeaderBinding(view.findViewById(R.id.stream_list_title), view.findViewById(R.id.stream_list),
                EmptyViewBinding.bind(view.findViewById(R.id.stream_list_loading)), view.findViewById(R.id.stream_list_message));
    }
}
