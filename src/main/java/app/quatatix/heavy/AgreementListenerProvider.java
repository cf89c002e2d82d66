package app.quatatix.heavy;

import d1.m.c.i;

import z0.c.a.t.j;

/**
 * Provides an AgreementListener built as an inner instance of the heavy interactor.
 */
public final class AgreementListenerProvider implements a1.b.b {
    public final c1.a.a<QuataTixHeavyInteractor> interactorProvider;

    public AgreementListenerProvider(c1.a.a<QuataTixHeavyInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        QuataTixHeavyInteractor quataTixHeavyInteractor = this.interactorProvider.get();
        if (quataTixHeavyInteractor == null) {
            i.i("interactor");
            // If i.i returns, throw null still raises NullPointerException, so no listener is
            // built without an interactor.
            throw null;
        }
        // Each get() creates a new inner listener bound to that interactor, and nothing in this
        // class caches it.
        QuataTixHeavyInteractor.AgreementListener agreementListener = quataTixHeavyInteractor.new AgreementListener();
        j.J(agreementListener, "Cannot return null from a non-@Nullable @Provides method");
        return agreementListener;
    }
}
