/*
 * Builds a RideAvailabilityListener inner object bound to the RequestInteractor its provider
 * returns; RequestComponentImpl caches it through DoubleCheck and serves it as a
 * RouteEditorInteractor.Listener.
 */
package app.ride.request;


import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RequestEventProvider implements Factory {
    public final Provider<RequestInteractor> interactorProvider;

    public RequestEventProvider(Provider<RequestInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        RequestInteractor interactor = this.interactorProvider.get();
        // A null interactor makes Intrinsics throw with "interactor" in its message, so no
        // listener is built.
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        RequestInteractor.RideAvailabilityListener listener = interactor.new RideAvailabilityListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
