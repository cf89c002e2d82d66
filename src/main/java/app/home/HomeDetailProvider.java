/*
 * Builds a HomeInteractor.PopupHandler bound to the interactor from its provider; HomeComponent
 * wraps this factory in DoubleCheck so the handler is created once and returned as the
 * LocationResultListener.
 */
package app.home;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class HomeDetailProvider implements Factory {

    public final Provider<HomeInteractor> interactorProvider;

    public HomeDetailProvider(Provider<HomeInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        HomeInteractor homeInteractor = this.interactorProvider.get();
        if (homeInteractor != null) {
            // The qualified new makes the handler an inner instance of this particular interactor.
            HomeInteractor.PopupHandler popupHandler = homeInteractor.new PopupHandler();
            Preconditions.checkNotNull(popupHandler, "Cannot return null from a non-@Nullable @Provides method");
            return popupHandler;
        }
        // A null interactor ends in a NullPointerException naming "interactor"; null is never
        // returned.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
