package app.intro;

import d1.m.c.i;

import dagger.internal.Factory;

import javax.inject.Provider;

import z0.c.a.t.j;

public final class IntroInteractorFactory implements Factory {
    public final Provider<IntroInteractor> interactorProvider;

    public IntroInteractorFactory(Provider<IntroInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    /**
     * The selector is created through interactor.new, so it is bound to that interactor instance.
     * A null interactor ends in throw null instead.
     */
    @Override
    public Object get() {
        IntroInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            IntroInteractor.RegionSelector regionSelector = interactor.new RegionSelector();
            j.J(regionSelector, "Cannot return null from a non-@Nullable @Provides method");
            return regionSelector;
        }
        i.i("interactor");
        throw null;
    }
}
