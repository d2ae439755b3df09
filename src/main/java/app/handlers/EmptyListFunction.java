/*
 * Maps any String or null input to a new, empty ArrayList; any other input fails the cast with
 * ClassCastException.
 */
package app.handlers;

import com.zalnevan.WatchListF;

import java.util.ArrayList;
import java.util.function.Function;

public final class EmptyListFunction implements Function {

    @Override
    public final Object apply(Object o) {
        String temp = (String) o;
        int i = WatchListF.unsetValue;
        return new ArrayList();
    }
}
