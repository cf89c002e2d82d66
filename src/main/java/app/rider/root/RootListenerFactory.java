/*
 * Dagger factory for the root screen's welcome listener: get reads the RootInteractor from its
 * provider and creates a RootInteractor.WelcomeListener inner object bound to it.
 */
package app.rider.root;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootListenerFactory implements Factory {
    public final Provider<RootInteractor> interactorProvider;

    public RootListenerFactory(Provider<RootInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        RootInteractor rootInteractor = this.interactorProvider.get();
        // A new listener is made on each get; RootComponentImpl wraps this factory in DoubleCheck,
        // so there only the first call builds one.
        RootInteractor.WelcomeListener provideListener = rootInteractor.new WelcomeListener();
        Preconditions.checkNotNull(provideListener, "Cannot return null from a non-@Nullable @Provides method");
        return provideListener;
    }
}
