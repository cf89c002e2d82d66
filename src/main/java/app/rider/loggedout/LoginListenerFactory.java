/*
 * Builds a LoggedOutActionListener, an inner object of the interactor it is created on, and
 * returns it as the login listener.
 */
package app.rider.loggedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class LoginListenerFactory implements Factory {
    public final Provider<LoggedOutInteractor> interactorProvider;

    public LoginListenerFactory(Provider<LoggedOutInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        LoggedOutInteractor interactor = this.interactorProvider.get();
        // A null interactor throws an exception that names "interactor". The throw null after that
        // call is never reached.
        if (interactor != null) {
            LoggedOutInteractor.LoggedOutActionListener listener = interactor.new LoggedOutActionListener();
            Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
