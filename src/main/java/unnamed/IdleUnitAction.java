/*
 * Zero-argument Kotlin function that does nothing and returns Unit. The shared instances for index
 * 0 and index 1 behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleUnitAction extends Lambda implements Function0 {
    public static final IdleUnitAction FIRST_INSTANCE = new IdleUnitAction(0);
    public static final IdleUnitAction SECOND_INSTANCE = new IdleUnitAction(1);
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

    public IdleUnitAction(int i) {
        super(0);
        this.index = i;
    }
}
