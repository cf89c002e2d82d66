package app.payment.profile.creator.di;

/**
 * Follows the company selector provider: the EmailFormListener is an inner instance bound to the
 * interactor this provider returns.
 */
public final class EmailFormListenerProvider implements a1.b.b {
    public final c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider;

    public EmailFormListenerProvider(c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider) {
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
            BusinessPaymentProfileCreatorInteractor.EmailFormListener listener = interactor.new EmailFormListener();
            z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
    }
}
