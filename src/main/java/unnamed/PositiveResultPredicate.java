/*
 * RxJava predicate that passes only AlertDialog actions equal to POSITIVE. The shared instances
 * for index 0 and index 1 run the same test.
 */
package unnamed;

import app.alert.AlertDialog;

import io.reactivex.rxjava3.functions.Predicate;

public final class PositiveResultPredicate<T> implements Predicate {
    public static final PositiveResultPredicate FIRST_INSTANCE = new PositiveResultPredicate<>(0);
    public static final PositiveResultPredicate SECOND_INSTANCE = new PositiveResultPredicate<>(1);
    public final int index;

    @Override
    public final boolean test(Object it) {
        // Starts false, so any other action, null included, fails the test.
        boolean z = false;
        switch (this.index) {
            case 0:
                if (((AlertDialog.AlertAction) it) == AlertDialog.AlertAction.POSITIVE) {
                    z = true;
                }
                return z;
            case 1:
                if (((AlertDialog.AlertAction) it) == AlertDialog.AlertAction.POSITIVE) {
                    z = true;
                }
                return z;
            default:
                // Reached only when built with another index; throw null raises
                // NullPointerException.
                throw null;
        }
    }

    public PositiveResultPredicate(int i) {
        this.index = i;
    }
}
