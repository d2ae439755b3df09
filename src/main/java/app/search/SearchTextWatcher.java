package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import app.handlers.BillingAdsFragment;

/**
 * The search field's watcher (case 1): each change runs the screen's search, and an emptied field
 * clears the results.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final BillingAdsFragment host;
    public final int kind;

    public SearchTextWatcher(BillingAdsFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            host.onInternetCheckDone();
        } else {
            host.closeSearch();
        }
    }
}
