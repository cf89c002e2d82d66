package app.rider.root;

import c1.a.a;

public final class RootListenerFactory implements a1.b.b {
    public final a<RootInteractor> interactorProvider;

    public RootListenerFactory(a<RootInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        RootInteractor rootInteractor = this.interactorProvider.get();
        RootInteractor.WelcomeListener provideListener = rootInteractor.new WelcomeListener();
        z0.c.a.t.j.J(provideListener, "Cannot return null from a non-@Nullable @Provides method");
        return provideListener;
    }
}
