/*
 * Builds a PhoneNumberEditorListener, an inner object of the interactor it is created on, and
 * returns it to LoggedOutComponent as the phone number editor listener.
 */
package app.rider.loggedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class PhoneNumberEditorListenerFactory implements Factory {
    public final Provider<LoggedOutInteractor> interactorProvider;

    public PhoneNumberEditorListenerFactory(Provider<LoggedOutInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        LoggedOutInteractor interactor = this.interactorProvider.get();
        // A null interactor throws an exception that names "interactor". The throw null after that
        // call is never reached.
        if (interactor != null) {
            LoggedOutInteractor.PhoneNumberEditorListener phoneNumberEditorListener = interactor.new PhoneNumberEditorListener();
            Preconditions.checkNotNull(phoneNumberEditorListener, "Cannot return null from a non-@Nullable @Provides method");
            return phoneNumberEditorListener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
