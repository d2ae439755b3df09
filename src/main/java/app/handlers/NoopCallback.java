/*
 * Ad load action whose execute does no work when called.
 */
package app.handlers;

import ads.AdLoadAction;

import com.zalnevan.StartMainFragment;

public final class NoopCallback implements AdLoadAction {
    @Override
    public final void execute() {
        int i = StartMainFragment.initialState;
    }
}
