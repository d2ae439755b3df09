package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import layouts.EmptyStateBinding;
import sure.bet.predictions.taibet.R;

/**
 * The list block of a match page (matches_content): its title, its list and its empty view.
 */
public final class MatchesContentBinding {
    public TextView titleView;
    public RecyclerView recyclerView;
    public EmptyStateBinding emptyState;

    public static MatchesContentBinding bind(View content) {
        MatchesContentBinding binding = new MatchesContentBinding();
        binding.titleView = content.findViewById(R.id.matches_title);
        binding.recyclerView = content.findViewById(R.id.matches_list);
        binding.emptyState = EmptyStateBinding.bind(content.findViewById(R.id.matches_empty));
        return binding;
    }
}
