package app.oldpassword.di;

import d1.m.c.i;

import z0.c.a.t.j;

/**
 * Builds the form's PasswordFormListener as an inner PasswordInputListener, so each listener keeps
 * a reference to the interactor it was created from.
 */
public final class InteractorBuilderFactory implements a1.b.b {

    public final c1.a.a<OldPasswordFormInteractor> interactorProvider;

    public InteractorBuilderFactory(c1.a.a<OldPasswordFormInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        OldPasswordFormInteractor oldPasswordFormInteractor = interactorProvider.get();
        // A null interactor goes to i.i with its name. If i.i returns, throw null still raises a
        // NullPointerException.
        if (oldPasswordFormInteractor == null) {
            i.i("interactor");
            throw null;
        }
        OldPasswordFormInteractor.PasswordInputListener passwordInputListener = oldPasswordFormInteractor.new PasswordInputListener();
        j.J(passwordInputListener, "Cannot return null from a non-@Nullable @Provides method");
        return passwordInputListener;
    }
}
