package app.quatatix.heavy;

import d1.m.c.i;

import z0.c.a.t.j;

/**
 * Provides a CoverListener built as an inner instance of the heavy interactor.
 */
public final class CoverListenerProvider implements a1.b.b {
    public final c1.a.a<QuataTixHeavyInteractor> interactorProvider;

    public CoverListenerProvider(c1.a.a<QuataTixHeavyInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        QuataTixHeavyInteractor quataTixHeavyInteractor = this.interactorProvider.get();
        if (quataTixHeavyInteractor == null) {
            i.i("interactor");
            // Even if i.i returns, throw null raises NullPointerException here.
            throw null;
        }
        // Each get() creates a new listener, and nothing in this class caches it.
        QuataTixHeavyInteractor.CoverListener coverListener = quataTixHeavyInteractor.new CoverListener();
        j.J(coverListener, "Cannot return null from a non-@Nullable @Provides method");
        return coverListener;
    }
}
