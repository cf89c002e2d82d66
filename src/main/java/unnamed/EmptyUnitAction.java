/*
 * Zero-argument Kotlin function that does nothing and returns Unit. Both shared instances, index 0
 * and index 1, behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction extends Lambda implements Function0 {
    public static final EmptyUnitAction FIRST_INSTANCE = new EmptyUnitAction(0);
    public static final EmptyUnitAction SECOND_INSTANCE = new EmptyUnitAction(1);
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // Reached only when built with another index; throw null raises
                // NullPointerException.
                throw null;
        }
    }

    public EmptyUnitAction(int i) {
        super(0);
        this.index = i;
    }
}
