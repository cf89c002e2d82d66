/*
 * Builds a CanceledRouter from three providers: the parent component, the view and the interactor.
 * It checks each one for null first. CanceledComponent wraps this factory in DoubleCheck, so the
 * router is built at most once per component.
 */
package app.ride.canceled.animation;


import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledRouter;
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class CanceledRouterProvider implements Factory {
    public final Provider<CanceledViewBuilder.CanceledViewParent> componentProvider;
    public final Provider<CanceledView> viewProvider;
    public final Provider<CanceledInteractor> interactorProvider;

    public CanceledRouterProvider(Provider<CanceledViewBuilder.CanceledViewParent> componentProvider, Provider<CanceledView> viewProvider, Provider<CanceledInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override public Object get()   {
        // All three providers are resolved before any check, so each is queried even if an earlier
        // one returned null.
        CanceledViewBuilder.CanceledViewParent component = componentProvider.get();
        CanceledView view = viewProvider.get();
        CanceledInteractor interactor = interactorProvider.get();
        CanceledRouter canceledRouter;

        // Checks run in the order component, view, interactor, and the first null one throws an
        // exception naming it.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }

        // The router's argument order is view, interactor, then component, which differs from this
        // factory's constructor order.
        canceledRouter = new CanceledRouter(view, interactor, component);

        Preconditions.checkNotNull(canceledRouter, "Cannot return null from a non-@Nullable @Provides method");

        return canceledRouter;
    }
}
