/*
 * Builds a CancelReasonListener tied to the interactor that its provider returns; the component's
 * DoubleCheck wrapper keeps one listener per component.
 */
package app.ride.canceled.animation;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class CanceledListenerFactory implements Factory {
    public final Provider<CanceledInteractor> canceledInteractor;

    public CanceledListenerFactory(Provider<CanceledInteractor> canceledInteractor) {
        this.canceledInteractor = canceledInteractor;
    }

    @Override public Object get()   {
        CanceledInteractor canceledInteractorInstance = canceledInteractor.get();
        // A null interactor fails here with an exception naming canceledInteractor; throw null
        // runs only if that call returns.
        if (canceledInteractorInstance == null) {
            Intrinsics.checkNotNullParameter(null, "canceledInteractor");
            throw null;
        }
        // Creating the inner class binds the listener to this exact interactor instance.
        CanceledInteractor.CancelReasonListener cancellistener = canceledInteractorInstance.new CancelReasonListener();

        Preconditions.checkNotNull(cancellistener, "Cannot return null from a non-@Nullable @Provides method");

        return cancellistener;
    }
}
