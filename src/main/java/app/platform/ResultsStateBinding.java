package app.platform;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.search.SearchView;

import sure.bet.predictions.taibet.R;
import views.ViewBindings;

/**
 * The search panel of a list screen (layout search_results): the search view, which holds the
 * loading animation, the results list and the text shown when nothing matches.
 */
public final class ResultsStateBinding {
    public SearchView searchView;
    public LottieAnimationView loadingView;
    public RecyclerView resultsList;
    public TextView emptyText;

    public static ResultsStateBinding bind(View view) {
        ResultsStateBinding binding = new ResultsStateBinding();
        binding.searchView = (SearchView) view;
        binding.loadingView = ViewBindings.findChildViewById(view, R.id.search_loading);
        binding.resultsList = ViewBindings.findChildViewById(view, R.id.search_results_list);
        binding.emptyText = ViewBindings.findChildViewById(view, R.id.search_empty_text);
        return binding;
    }
}
