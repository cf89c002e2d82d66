package app.ride.bizreason;

import d1.m.c.i;

import z0.c.a.t.j;

public final class ListenerFactory implements a1.b.b {
    public final c1.a.a<BizReasonUpdaterPresenter> interactor;

    public ListenerFactory(c1.a.a<BizReasonUpdaterPresenter> interactor) {
        this.interactor = interactor;
    }

    /**
     * Listener is an inner class, so it needs a non-null presenter. A null one reaches throw null,
     * a NullPointerException.
     */
    @Override public Object get()   {
        BizReasonUpdaterPresenter interactorInstance = interactor.get();
        if (interactorInstance == null) {
            i.i("interactor");
            throw null;
        }
        BizReasonUpdaterPresenter.Listener listener = interactorInstance.new Listener();

        j.J(listener, "Cannot return null from a non-@Nullable @Provides method");

        return listener;
    }
}
