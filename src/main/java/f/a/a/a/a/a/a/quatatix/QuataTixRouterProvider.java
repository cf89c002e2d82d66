/*
 * Creates a QuataTixRouter from three providers and returns it as Object, throwing when any
 * supplied value is null.
 */
package f.a.a.a.a.a.a.quatatix;


import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Builds the QuataTixRouter from the component, view and interactor providers.
 * QuataTixComponent wraps it in DoubleCheck, so through that path it runs once per component.
 */
public final class QuataTixRouterProvider implements Factory {
    public final Provider<QuataTixBuilder.Dependencies> componentProvider;
    public final Provider<QuataTixInteractor> interactorProvider;
    public final Provider<QuataTixView> viewProvider;

    /**
     * Argument order is component, view, interactor, as QuataTixComponent passes them.
     */
    public QuataTixRouterProvider(Provider<QuataTixBuilder.Dependencies> provider, Provider<QuataTixView> provider2, Provider<QuataTixInteractor> provider3) {
        this.componentProvider = provider;
        this.viewProvider = provider2;
        this.interactorProvider = provider3;
    }

    @Override
    public Object get() {
        // All three providers are read before any check, so every call reads each one even when an
        // earlier value is null.
        QuataTixBuilder.Dependencies dependencies = this.componentProvider.get();
        QuataTixView quataTixView = this.viewProvider.get();
        QuataTixInteractor quataTixInteractor = this.interactorProvider.get();
        // Checks run component, view, then interactor; if the view and interactor are both null,
        // the failure names view.
        if (dependencies == null) {
            // The Kotlin check throws since its argument is null, so the throw null after it is
            // never reached.
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (quataTixView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (quataTixInteractor != null) {
            // The router takes view, interactor and component, an order unlike the fields'.
            QuataTixRouter router = new QuataTixRouter(quataTixView, quataTixInteractor, dependencies);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
