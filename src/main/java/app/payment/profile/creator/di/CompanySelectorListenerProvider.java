/*
 * Makes the CompanySelectorListener for the creator. get takes the interactor from its provider,
 * throws if it is null, and otherwise creates an inner listener bound to that interactor. Each get
 * makes a new listener; the creator component keeps one through DoubleCheck.
 */
package app.payment.profile.creator.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CompanySelectorListenerProvider implements Factory {
    public final Provider<BusinessPaymentProfileCreatorInteractor> interactorProvider;

    public CompanySelectorListenerProvider(Provider<BusinessPaymentProfileCreatorInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        BusinessPaymentProfileCreatorInteractor interactor = interactorProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else {
            // The inner-class creation ties this listener to this particular interactor instance.
            BusinessPaymentProfileCreatorInteractor.CompanySelectorListener listener = interactor.new CompanySelectorListener();
            Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
    }
}
