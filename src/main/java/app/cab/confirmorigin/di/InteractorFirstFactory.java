/*
 * Makes a RouterListener bound to the presenter from the given provider; ConfirmOriginComponent
 * caches it and returns it from parentListener.
 */
package app.cab.confirmorigin.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class InteractorFirstFactory implements Factory {
    public final Provider<ConfirmOriginPresenter> interactorProvider;

    public InteractorFirstFactory(Provider<ConfirmOriginPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Builds a fresh listener each call; ConfirmOriginComponent wraps this factory in DoubleCheck
     * to keep one.
     */
    @Override
    public Object get() {
        ConfirmOriginPresenter confirmOriginPresenter = this.interactorProvider.get();
        if (confirmOriginPresenter != null) {
            // As an inner-class instance it keeps a reference to this presenter.
            Object routerListener = confirmOriginPresenter.new RouterListener();
            Preconditions.checkNotNull(routerListener, "Cannot return null from a non-@Nullable @Provides method");
            return routerListener;
        }
        // reports the null "interactor" argument; the call itself always throws
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
