/*
 * Builds the matched screen's location listener as an inner LocationCallbackImpl bound to the
 * PickupPresenter that its provider returns. A null interactor makes the Kotlin null-parameter
 * check throw a NullPointerException naming "interactor". MatchedComponentImpl wraps this factory
 * in DoubleCheck, so each component runs get() once.
 */
package app.ride.cancel.matched;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class MatchedInteractorFactory implements Factory {
    public final Provider<PickupPresenter> interactorProvider;

    public MatchedInteractorFactory(final Provider<PickupPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        final PickupPresenter interactor = this.interactorProvider.get();
        if (interactor != null) {
            final PickupPresenter.LocationCallbackImpl locationCallback = interactor.new LocationCallbackImpl();
            Preconditions.checkNotNull(locationCallback, "Cannot return null from a non-@Nullable @Provides method");
            return locationCallback;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
