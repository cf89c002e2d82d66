/*
 * Makes a MapTapListener bound to the presenter from the given provider; ConfirmOriginComponent
 * caches it and returns it from getResultListener.
 */
package app.cab.confirmorigin.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class InteractorSecondFactory implements Factory {
    public final Provider<ConfirmOriginPresenter> interactorProvider;

    public InteractorSecondFactory(Provider<ConfirmOriginPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * No caching here: each call yields a new MapTapListener, and ConfirmOriginComponent's
     * DoubleCheck keeps one.
     */
    @Override
    public Object get() {
        ConfirmOriginPresenter confirmOriginPresenter = this.interactorProvider.get();
        if (confirmOriginPresenter != null) {
            // The qualified new ties the listener to this presenter instance.
            Object mapTapListener = confirmOriginPresenter.new MapTapListener();
            Preconditions.checkNotNull(mapTapListener, "Cannot return null from a non-@Nullable @Provides method");
            return mapTapListener;
        }
        // reports the null "interactor" argument; the call itself always throws
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
