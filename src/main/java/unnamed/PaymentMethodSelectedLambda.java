/*
 * Turns a click on one payment method row of a PaymentMethodListView into an action for that row's
 * PaymentMethodDTO, held as item. Case 0 reports the method as selected to the view's
 * interactable. Case 1 opens the view's options for the method through a static helper, so it
 * works without an interactable.
 */
package unnamed;

import app.payment.method.list.presenter.PaymentMethodListListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.model.PaymentMethodDTO;
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListView;

/* Handles a click on a payment method of the list; the index selects the action. */
public final class PaymentMethodSelectedLambda extends Lambda implements Function1 {
    public final int index;
    public final Object item;
    public final Object target;

    /**
     * Item comes before target here, the reverse of LocationEditorIndexLambda. Swapping the two
     * arguments fails with ClassCastException on the first click.
     */
    public PaymentMethodSelectedLambda(int i, Object obj, Object obj2) {
        super(1);
        this.index = i;
        this.item = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                if (((Unit) obj) != null) {
                    PaymentMethodListListener interactable = ((PaymentMethodListView) this.target).getInteractable();
                    if (interactable != null) {
                        interactable.onPaymentMethodSelected((PaymentMethodDTO) this.item);
                    }
                    return Unit.INSTANCE;
                }
                // A null event is reported through throwParameterIsNullException, which also ends
                // in an exception naming it.
                Intrinsics.throwParameterIsNullException("it");
                throw null;
            case 1:
                if (((Unit) obj) != null) {
                    PaymentMethodListView.showPaymentMethodOptions((PaymentMethodListView) this.target, (PaymentMethodDTO) this.item);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwParameterIsNullException("it");
                throw null;
            default:
                throw null;
        }
    }
}
