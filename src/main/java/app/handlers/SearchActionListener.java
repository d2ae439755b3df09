package app.handlers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.search.SearchView;

/**
 * Keyboard action handler for the search bar: closes the search and hides
 * the soft keyboard. Returns {@code false}, so the action is not consumed.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    public final BillingAdsFragment host;
    public final SearchView searchView;

    public SearchActionListener(BillingAdsFragment host, SearchView searchView) {
        this.host = host;
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        BillingAdsFragment host = this.host;
        host.closeSearch();
        // Hide the keyboard after searching.
        View view = searchView.getEditText();
        try {
            InputMethodManager manager = (InputMethodManager) host.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
