/*
 * Builds a SignUpEventRelay on the interactor, which LoggedOutComponent hands out as the
 * SignUpInteractor listener.
 */
package app.rider.loggedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class SignUpListenerFactory implements Factory {
    public final Provider<LoggedOutInteractor> interactorProvider;

    public SignUpListenerFactory(Provider<LoggedOutInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        LoggedOutInteractor interactor = this.interactorProvider.get();
        // A null interactor throws an exception that names "interactor". The throw null after that
        // call is never reached.
        if (interactor != null) {
            LoggedOutInteractor.SignUpEventRelay relay = interactor.new SignUpEventRelay();
            Preconditions.checkNotNull(relay, "Cannot return null from a non-@Nullable @Provides method");
            return relay;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
