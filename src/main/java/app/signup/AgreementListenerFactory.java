/*
 * Builds the agreement-form listener for Dagger: each get() reads a SignUpInteractor from the
 * provider and creates a new AgreementFormListener inside it. SignUpComponent wraps this factory
 * in DoubleCheck, so only the first get() within a component reaches this code.
 */
package app.signup;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementListenerFactory implements Factory {
    public final Provider<SignUpInteractor> interactorProvider;

    public AgreementListenerFactory(Provider<SignUpInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override // Factory
    public Object get() {
        SignUpInteractor interactor = this.interactorProvider.get();
        // The inner-class creation binds the listener to this particular interactor instance, so
        // its callbacks act on that interactor.
        SignUpInteractor.AgreementFormListener listener = interactor.new AgreementFormListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
