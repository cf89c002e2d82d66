package app.ride.canceled.animation;

import d1.m.c.i;

import z0.c.a.t.j;

public final class CanceledListenerFactory implements a1.b.b {
    public final c1.a.a<CanceledInteractor> canceledInteractor;

    public CanceledListenerFactory(c1.a.a<CanceledInteractor> canceledInteractor) {
        this.canceledInteractor = canceledInteractor;
    }

    /**
     * CancelReasonListener is an inner class of CanceledInteractor, so a non-null interactor is
     * required. Null reaches throw null, a NullPointerException.
     */
    @Override public Object get()   {
        CanceledInteractor canceledInteractorInstance = canceledInteractor.get();
        if (canceledInteractorInstance == null) {
            i.i("canceledInteractor");
            throw null;
        }
        CanceledInteractor.CancelReasonListener cancellistener = canceledInteractorInstance.new CancelReasonListener();

        j.J(cancellistener, "Cannot return null from a non-@Nullable @Provides method");

        return cancellistener;
    }
}
