package app.handlers;

import consent.AdLoadAction;

import com.zalnevan.StartMainFragment;

/**
 * Ad-load action that does nothing, for callers that require one.
 */
public final class NoopCallback implements AdLoadAction {
    @Override
    public final void requestAds() {
        int i = StartMainFragment.initialState;
    }
}
