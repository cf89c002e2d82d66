/*
 * Builds a CancelCallbacks inner object bound to the RideRequestPresenter its provider returns;
 * CabComponentImpl builds its eventProvider from this factory.
 */
package app.rider.cab.flow;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CabStateProvider implements Factory {
    public final Provider<RideRequestPresenter> interactorProvider;

    public CabStateProvider(Provider<RideRequestPresenter> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        RideRequestPresenter interactor = this.interactorProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // interactor.new ties the object to that presenter, so it can reach the presenter's
        // members; it is built only after the null check above passes.
        RideRequestPresenter.CancelCallbacks cabState = interactor.new CancelCallbacks();
        Preconditions.checkNotNull(cabState, "Cannot return null from a non-@Nullable @Provides method");
        return cabState;
    }
}
