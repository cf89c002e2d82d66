/*
 * Builds a RideCallbacks inner object bound to the RideRequestPresenter its provider returns;
 * CabComponentImpl builds its taskProvider from this factory.
 */
package app.rider.cab.flow;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CabActionProvider implements Factory {
    public final Provider<RideRequestPresenter> interactorProvider;

    public CabActionProvider(Provider<RideRequestPresenter> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        RideRequestPresenter interactor = this.interactorProvider.get();
        // Only a non-null interactor reaches the inner-class construction; a null one falls to
        // Intrinsics, which throws with "interactor" in its message.
        if (interactor != null) {
            RideRequestPresenter.RideCallbacks cabAction = interactor.new RideCallbacks();
            Preconditions.checkNotNull(cabAction, "Cannot return null from a non-@Nullable @Provides method");
            return cabAction;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
