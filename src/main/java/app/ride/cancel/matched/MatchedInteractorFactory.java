package app.ride.cancel.matched;

import d1.m.c.i;
import z0.c.a.t.j;

public final class MatchedInteractorFactory implements a1.b.b {
    public final c1.a.a<MatchedInteractor> interactorProvider;

    public MatchedInteractorFactory(final c1.a.a<MatchedInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Builds a MatchedDriverInfo as an inner instance of the interactor, so it stays bound to that
     * interactor. On a null interactor it never returns: if i.i does not throw, throw null raises
     * a NullPointerException.
     */
    @Override
    public Object get() {
        final MatchedInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            final MatchedInteractor.MatchedDriverInfo locationCallback = interactor.new MatchedDriverInfo();
            j.J(locationCallback, "Cannot return null from a non-@Nullable @Provides method");
            return locationCallback;
        }
        i.i("interactor");
        throw null;
    }
}
