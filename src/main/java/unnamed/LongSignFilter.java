/*
 * Splits a stream of Long values by sign. NON_NEGATIVE (mode 0) passes zero and above, and
 * NEGATIVE (mode 1) passes values below zero, so each value passes exactly one of the two shared
 * instances.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Predicate;

public final class LongSignFilter<T> implements Predicate {
    public static final LongSignFilter NEGATIVE;
    public static final LongSignFilter NON_NEGATIVE;
    public final int mode;

    static {
        LongSignFilter longSignFilter = new LongSignFilter<Object>(0);
        NON_NEGATIVE = longSignFilter;
        LongSignFilter negativeFilter = new LongSignFilter<Object>(1);
        NEGATIVE = negativeFilter;
    }

    public LongSignFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object value) {
        if (this.mode == 0) {
            // Zero counts as non-negative: 0 passes here and is dropped by NEGATIVE. A value that
            // is not a Long throws ClassCastException, and null fails on unboxing.
            return ((Long) value).longValue() >= 0;
        }
        if (this.mode != 1) {
            throw null;
        }
        return ((Long) value).longValue() < 0;
    }
}
