/*
 * Builds the RideState for the ride passed in at init and, as a side effect, subscribes to the
 * ride interactor's update stream so that the state keeps following the ride. Null checks run in
 * the order interactor, preferences, init params, ride handler, ride, and the first null ends the
 * call with an exception. The returned state is the same object handed to the observer.
 */
package app.ride.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;


import app.di.ActiveStatusPredicate;
import app.di.RideRepository;
import app.di.RideStateObserver;
import app.rider.api.PreferencesStore;
import app.ride.state.RidePreferences;

import kr.co.talvatix.tada.model.RideDTO;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class CurrentRideStreamFactory implements Factory {
    public final Provider<RideInteractor> interactorProvider;
    public final Provider<PreferencesStore> riderStateProvider;
    public final Provider<RideCancelBuilder.InitParams> initParamsProvider;

    public CurrentRideStreamFactory(Provider<RideInteractor> interactorProvider, Provider<PreferencesStore> riderStateProvider, Provider<RideCancelBuilder.InitParams> initParamsProvider) {
        this.interactorProvider = interactorProvider;
        this.riderStateProvider = riderStateProvider;
        this.initParamsProvider = initParamsProvider;
    }

    @Override
    public Object get() {
        // All three providers run before any check, even when the first value turns out to be
        // null.
        RideInteractor interactor = this.interactorProvider.get();
        PreferencesStore riderState = riderStateProvider.get();
        RideCancelBuilder.InitParams initParams = initParamsProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "rideInteractor");
            throw null;
        } else if (riderState == null) {
            Intrinsics.checkNotNullParameter(null, "prefs");
            throw null;
        } else if (initParams != null) {
            RidePreferences rideHandler = riderState.getRideHandler();
            RideDTO ride = initParams.getRide();
            // A null ride handler from the preferences store throws a NullPointerException
            // directly, with no parameter name.
            if (rideHandler == null) {
                throw null;
            }
            if (ride == null) {
                Intrinsics.checkNotNullParameter(null, "ride");
                throw null;
            }
            // The state starts from the ride in InitParams. Updates that pass
            // ActiveStatusPredicate reach it through RideStateObserver, which also receives the
            // ride handler and the interactor. Stream errors go to RxJava's missing-error handler,
            // and completion does nothing. Because every get() subscribes again, RideComponent
            // memoizes this factory.
            RideRepository.RideState rideState = new RideRepository.RideState(ride);
            // Keeps the stream updated while the ride stays active.
            interactor.rideUpdates().filter(ActiveStatusPredicate.INSTANCE)
                    .subscribe(new RideStateObserver<>(rideHandler, interactor, rideState), Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION);
            Preconditions.checkNotNull(rideState, "Cannot return null from a non-@Nullable @Provides method");
            return rideState;
        } else {
            Intrinsics.checkNotNullParameter(null, "initParams");
            throw null;
        }
    }
}
