/*
 * Supplies the payment-option selector listener by creating a PaymentOptionsHandler inner object
 * bound to the presenter from the provider, so the handler works on that presenter's state.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionSheetListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public PaymentOptionSheetListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            SynoviaConfirmPresenter.PaymentOptionsHandler paymentOptionSheetListener = synoviaConfirmPresenter.new PaymentOptionsHandler();
            Preconditions.checkNotNull(paymentOptionSheetListener, "Cannot return null from a non-@Nullable @Provides method");
            return paymentOptionSheetListener;
        }
        // Reached only when the provider returned null. The Kotlin check throws with the name
        // interactor, and the throw null keeps this path from ending without a value.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
