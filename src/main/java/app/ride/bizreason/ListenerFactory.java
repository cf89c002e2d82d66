/*
 * Builds a DialogListener tied to the presenter taken from its provider; the component caches the
 * result, so one listener exists per component.
 */
package app.ride.bizreason;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class ListenerFactory implements Factory {
    public final Provider<BizReasonUpdaterPresenter> interactor;

    public ListenerFactory(Provider<BizReasonUpdaterPresenter> interactor) {
        this.interactor = interactor;
    }

    @Override public Object get()   {
        BizReasonUpdaterPresenter interactorInstance = interactor.get();
        // A null presenter fails here with an exception naming interactor, before any listener is
        // created.
        if (interactorInstance == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // Creating the inner class binds the listener to this exact presenter instance.
        BizReasonUpdaterPresenter.DialogListener listener = interactorInstance.new DialogListener();

        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");

        return listener;
    }
}
