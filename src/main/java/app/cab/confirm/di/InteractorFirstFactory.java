/*
 * Makes a BizReasonListener bound to the presenter from the given provider; ConfirmComponentImpl
 * caches it as its DialogFormListener.
 */
package app.cab.confirm.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class InteractorFirstFactory implements Factory {
    public final Provider<ConfirmPresenter> interactorProvider;

    public InteractorFirstFactory(Provider<ConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Each call makes a new listener; ConfirmComponentImpl wraps this factory in DoubleCheck so
     * that it keeps one.
     */
    @Override
    public Object get() {
        ConfirmPresenter confirmPresenter = this.interactorProvider.get();
        if (confirmPresenter != null) {
            // The qualified new ties the listener to this presenter instance, which it keeps a
            // reference to.
            Object bizReasonListener = confirmPresenter.new BizReasonListener();
            Preconditions.checkNotNull(bizReasonListener, "Cannot return null from a non-@Nullable @Provides method");
            return bizReasonListener;
        }
        // reports the null "interactor" argument; the call itself always throws
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
