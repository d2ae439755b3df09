package app.adapters;

/**
 * The screen behind a MatchesAdapter: a league header's tap asks it to subscribe to that league.
 */
public interface MatchesAdapterCallback {
    void showConfirmDialog(String topic);
}
