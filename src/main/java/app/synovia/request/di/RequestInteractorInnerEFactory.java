/*
 * Creates a fresh RideAvailabilityCallbacks inner object on the request interactor at each get();
 * SynoviaRequestComponentImpl memoizes it as the route editor's listener.
 */
package app.synovia.request.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestInteractorInnerEFactory implements Factory {
    public final Provider<SynoviaRequestInteractor> interactorProvider;

    public RequestInteractorInnerEFactory(Provider<SynoviaRequestInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // Fetched per call, so the callbacks belong to whichever interactor the provider returns
        // now.
        SynoviaRequestInteractor interactor = interactorProvider.get();
        return Preconditions.checkNotNull(
                interactor.new RideAvailabilityCallbacks(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
