/*
 * Handles two click events for a payment method creator, reached through a
 * CreatorPresenterFactory. Case 0 has the factory's view submit the card form. Case 1 hides the
 * keyboard and asks the view's interactable to scan a card. The target is the factory, not the
 * view, so both cases go through its view field.
 */
package unnamed;

import app.util.AppExtensions;

import app.payment.creator.CreatorPresenterFactory;
import app.payment.creator.PaymentMethodCreatorActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView;

/* Submits the card form (index 0) or starts a card scan (index 1). */
public final class PaymentMethodCreatorCloseLambda extends Lambda implements Function1 {
    public final int index;
    public final Object target;

    public PaymentMethodCreatorCloseLambda(int i, Object obj) {
        super(1);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                if (((Unit) obj) != null) {
                    // The view is reached through the factory, and submitting is left to the view.
                    ((CreatorPresenterFactory) this.target).view.submitCardForm();
                    return Unit.INSTANCE;
                }
                // A null event throws a NullPointerException naming it.
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                if (((Unit) obj) != null) {
                    // The keyboard is hidden first, even when no interactable is attached, so a
                    // click with none attached still closes it.
                    AppExtensions.hideKeyboard(((CreatorPresenterFactory) this.target).view);
                    PaymentMethodCreatorActions interactable = ((CreatorPresenterFactory) this.target).view.getInteractable();
                    if (interactable != null) {
                        interactable.scanCard();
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
