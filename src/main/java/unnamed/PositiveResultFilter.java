/*
 * Passes only alert actions equal to POSITIVE. FIRST and SECOND are shared instances for modes 0
 * and 1, and both modes test the same condition, so either instance filters the same way.
 */
package unnamed;

import app.alert.AlertDialog;
import io.reactivex.rxjava3.functions.Predicate;

public final class PositiveResultFilter<T> implements Predicate {
    public static final PositiveResultFilter FIRST;
    public static final PositiveResultFilter SECOND;
    public final int mode;

    static {
        PositiveResultFilter positiveResultFilter = new PositiveResultFilter<Object>(0);
        FIRST = positiveResultFilter;
        PositiveResultFilter secondFilter = new PositiveResultFilter<Object>(1);
        SECOND = secondFilter;
    }

    public PositiveResultFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object value) {
        if (this.mode == 0) {
            AlertDialog.AlertAction alertAction = (AlertDialog.AlertAction) value;
            boolean positive = false;
            // Enum constants are compared by reference, so a null action returns false in both
            // modes instead of throwing.
            if (alertAction == AlertDialog.AlertAction.POSITIVE) {
                positive = true;
            }
            return positive;
        }
        if (this.mode != 1) {
            // Modes other than 0 and 1 can only come from the public constructor, and they throw
            // NullPointerException on the first test.
            throw null;
        }
        AlertDialog.AlertAction otherAction = (AlertDialog.AlertAction) value;
        return otherAction == AlertDialog.AlertAction.POSITIVE;
    }
}
