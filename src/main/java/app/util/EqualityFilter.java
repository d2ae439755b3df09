/*
 * Matches objects identical or equal to the stored value; null matches only null, and that case is
 * checked before equals is called.
 */
package app.util;

import java.io.Serializable;

import functions.Condition;

public final class EqualityFilter implements Condition {
    public final Object value;

    public EqualityFilter(Serializable serializable) {
        this.value = serializable;
    }

    @Override
    public boolean test(Object obj) {
        Object expected = this.value;
        if (obj == expected) {
            return true;
        }
        return obj != null && obj.equals(expected);
    }
}
