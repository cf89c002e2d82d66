/*
 * Produces the password-form listener. Each get() asks the provider for the sign-up interactor and
 * constructs a PasswordFormListener as its inner object. SignUpComponent reuses one listener
 * because it memoizes this factory with DoubleCheck.
 */
package app.signup;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordFormListenerFactory implements Factory {
    public final Provider<SignUpInteractor> interactorProvider;

    public PasswordFormListenerFactory(Provider<SignUpInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override // Factory
    public Object get() {
        SignUpInteractor interactor = this.interactorProvider.get();
        // The interactor from the provider becomes the enclosing instance, so the password
        // listener forwards to that interactor.
        SignUpInteractor.PasswordFormListener listener = interactor.new PasswordFormListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
