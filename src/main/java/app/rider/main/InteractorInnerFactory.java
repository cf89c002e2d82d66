package app.rider.main;

import c1.a.a;

public final class InteractorInnerFactory implements a1.b.b {
    public final a<MainInteractor> interactorProvider;

    public InteractorInnerFactory(a<MainInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        MainInteractor mainInteractor = this.interactorProvider.get();
        MainInteractor.FavoritesCallbacks callbacks = mainInteractor.new FavoritesCallbacks();
        z0.c.a.t.j.J(callbacks, "Cannot return null from a non-@Nullable @Provides method");
        return callbacks;
    }
}
