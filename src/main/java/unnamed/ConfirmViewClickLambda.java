/*
 * Adapts click streams of a ConfirmView to its ConfirmActions. Each instance stores a case number
 * and the view, and invoke looks up the view's current interactable and calls one action on it.
 * Cases 0 and 5 call hideLoading and showLoading, case 1 calls onBackPressed, cases 2 and 3 call
 * showCouponSelection, and case 4 calls onRequestRideClicked. The interactable is fetched on every
 * call rather than kept, so a click while none is attached is dropped but still returns Unit.
 */
package unnamed;

import app.cab.confirm.di.ConfirmActions;
import rider.routeeditor.locationtype.RouteLocationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView;

/* Forwards click events of the confirm view to its interactable; the index selects the callback. */
public final class ConfirmViewClickLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction, and a value outside 0 to 5 is not rejected there. Such an instance
     * instead throws a NullPointerException on every invoke, through the default branch, because
     * throw null throws one.
     */
    public final int index;
    /**
     * Held as Object and cast to ConfirmView on each call, so a target of another type fails with
     * ClassCastException only when the first click arrives.
     */
    public final Object target;

    public ConfirmViewClickLambda(int i, Object obj) {
        // Arity 1 registers this with the Kotlin runtime as a one-argument function, matching
        // Function1.
        super(1);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The event value itself is never used. A null event goes to the check below,
                // which throws a NullPointerException naming the parameter it.
                if (((Unit) obj) != null) {
                    ConfirmActions interactable = ((ConfirmView) this.target).getInteractable();
                    if (interactable != null) {
                        interactable.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                if (((Unit) obj) != null) {
                    ConfirmActions interactable2 = ((ConfirmView) this.target).getInteractable();
                    if (interactable2 != null) {
                        interactable2.onBackPressed();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 2:
                if (((Unit) obj) != null) {
                    ConfirmActions interactable3 = ((ConfirmView) this.target).getInteractable();
                    if (interactable3 != null) {
                        // Cases 2 and 3 differ only in the RouteLocationType passed, ORIGIN here
                        // and DESTINATION below.
                        interactable3.showCouponSelection(RouteLocationType.ORIGIN);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 3:
                if (((Unit) obj) != null) {
                    ConfirmActions interactable4 = ((ConfirmView) this.target).getInteractable();
                    if (interactable4 != null) {
                        interactable4.showCouponSelection(RouteLocationType.DESTINATION);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 4:
                if (((Unit) obj) != null) {
                    ConfirmActions interactable5 = ((ConfirmView) this.target).getInteractable();
                    if (interactable5 != null) {
                        interactable5.onRequestRideClicked();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 5:
                if (((Unit) obj) != null) {
                    ConfirmActions interactable6 = ((ConfirmView) this.target).getInteractable();
                    if (interactable6 != null) {
                        interactable6.showLoading();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            default:
                throw null;
        }
    }
}
