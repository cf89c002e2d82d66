package app.signup;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor;

/**
 * Supplies the name form listener as an inner object of the sign-up interactor.
 */
public final class NameFormListenerFactory implements a1.b.b {
    public final c1.a.a<SignUpInteractor> interactorProvider;

    public NameFormListenerFactory(c1.a.a<SignUpInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override // a1.b.b
    public Object get() {
        // Each call builds a new listener, bound to whichever interactor interactorProvider
        // returns at that moment.
        SignUpInteractor interactor = this.interactorProvider.get();
        SignUpInteractor.NameFormListener listener = interactor.new NameFormListener();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
