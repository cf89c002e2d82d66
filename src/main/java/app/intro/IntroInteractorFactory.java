/*
 * Produces the country-code selection listener for the intro scope by creating an inner
 * RegionSelector of the interactor taken from the provider, so the listener acts on that
 * particular interactor.
 */
package app.intro;


import dagger.internal.Factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class IntroInteractorFactory implements Factory {
    public final Provider<IntroInteractor> interactorProvider;

    public IntroInteractorFactory(Provider<IntroInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        IntroInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            // interactor.new binds the RegionSelector to this interactor instance; a null
            // interactor takes the failing branch below instead.
            IntroInteractor.RegionSelector regionSelector = interactor.new RegionSelector();
            Preconditions.checkNotNull(regionSelector, "Cannot return null from a non-@Nullable @Provides method");
            return regionSelector;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
