/*
 * Builds a HomeInteractor.Placeholder bound to the interactor from its provider; each get() on
 * this factory itself makes a new one, and a null interactor fails with a NullPointerException.
 */
package app.home;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class HomeListProvider implements Factory<Object> {

    public final Provider<HomeInteractor> interactorProvider;

    public HomeListProvider(Provider<HomeInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        HomeInteractor homeInteractor = this.interactorProvider.get();
        if (homeInteractor != null) {
            // The qualified new makes the placeholder an inner instance of this particular
            // interactor.
            HomeInteractor.Placeholder placeholder = homeInteractor.new Placeholder();
            Preconditions.checkNotNull(placeholder, "Cannot return null from a non-@Nullable @Provides method");
            return placeholder;
        }
        // A null interactor ends in a NullPointerException naming "interactor"; null is never
        // returned.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
