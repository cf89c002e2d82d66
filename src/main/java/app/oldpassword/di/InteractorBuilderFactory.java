/*
 * Builds the password listener that OldPasswordFormComponent hands out. Each get() reads the
 * interactor from its provider and creates a PasswordInputListener bound to that interactor
 * object. The component wraps this factory in DoubleCheck, so it keeps only the first listener
 * built.
 */
package app.oldpassword.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class InteractorBuilderFactory implements Factory {

    public final Provider<OldPasswordFormInteractor> interactorProvider;

    public InteractorBuilderFactory(Provider<OldPasswordFormInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        OldPasswordFormInteractor oldPasswordFormInteractor = interactorProvider.get();
        // A missing interactor fails here with a NullPointerException that names "interactor".
        if (oldPasswordFormInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // Creating the inner class this way ties the listener to this particular interactor
        // instance.
        OldPasswordFormInteractor.PasswordInputListener passwordInputListener = oldPasswordFormInteractor.new PasswordInputListener();
        Preconditions.checkNotNull(passwordInputListener, "Cannot return null from a non-@Nullable @Provides method");
        return passwordInputListener;
    }
}
