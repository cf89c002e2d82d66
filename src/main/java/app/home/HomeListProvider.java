package app.home;

import javax.inject.Provider;

import d1.m.c.i;
import dagger.internal.Factory;
import z0.c.a.t.j;

/**
 * Builds a Placeholder as an inner object of the interactor. Each get() on this factory alone
 * makes a new one.
 */
public final class HomeListProvider implements Factory<Object> {

    public final Provider<HomeInteractor> interactorProvider;

    public HomeListProvider(Provider<HomeInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // A null interactor ends in throw null, which raises a NullPointerException.
        HomeInteractor homeInteractor = this.interactorProvider.get();
        if (homeInteractor != null) {
            HomeInteractor.Placeholder placeholder = homeInteractor.new Placeholder();
            j.J(placeholder, "Cannot return null from a non-@Nullable @Provides method");
            return placeholder;
        }
        i.i("interactor");
        throw null;
    }
}
