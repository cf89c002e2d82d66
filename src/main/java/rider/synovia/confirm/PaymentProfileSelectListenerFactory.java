/*
 * Supplies the business payment profile verification listener. Each get call builds a
 * VerificationHandler bound to the presenter from the provider, or throws when that presenter is
 * null.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentProfileSelectListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public PaymentProfileSelectListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            // As an inner-class instance, the handler holds a reference to this exact presenter
            // and cannot switch to another one later.
            SynoviaConfirmPresenter.VerificationHandler paymentProfileSelectListener = synoviaConfirmPresenter.new VerificationHandler();
            Preconditions.checkNotNull(paymentProfileSelectListener, "Cannot return null from a non-@Nullable @Provides method");
            return paymentProfileSelectListener;
        }
        // A null presenter ends here: the Kotlin check throws, naming interactor.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
