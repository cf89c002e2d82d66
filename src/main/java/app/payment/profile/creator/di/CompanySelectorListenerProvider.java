package app.payment.profile.creator.di;

/**
 * Builds a CompanySelectorListener as an inner instance of the interactor, so its callbacks act on
 * that exact interactor.
 */
public final class CompanySelectorListenerProvider implements a1.b.b {
    public final c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider;

    public CompanySelectorListenerProvider(c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        BusinessPaymentProfileCreatorInteractor interactor = interactorProvider.get();
        if (interactor == null) {
            d1.m.c.i.i("interactor");
            throw null;
        } else {
            // Each call creates a new listener; nothing is kept in this class.
            BusinessPaymentProfileCreatorInteractor.CompanySelectorListener listener = interactor.new CompanySelectorListener();
            z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
    }
}
