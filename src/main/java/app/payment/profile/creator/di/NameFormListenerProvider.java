package app.payment.profile.creator.di;

/**
 * Follows the company selector provider: the NameFormListener is an inner instance bound to the
 * interactor this provider returns.
 */
public final class NameFormListenerProvider implements a1.b.b {
    public final c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider;

    public NameFormListenerProvider(c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider) {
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
            BusinessPaymentProfileCreatorInteractor.NameFormListener listener = interactor.new NameFormListener();
            z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
    }
}
