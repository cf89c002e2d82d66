/*
 * Builds a ConfirmOriginRouter from the component, view and presenter providers after
 * null-checking each. Each get() makes a new router; ConfirmOriginComponent wraps this factory in
 * DoubleCheck so one router is kept per component.
 */
package app.cab.confirmorigin.di;

import app.cab.confirmorigin.di.ConfirmOriginBuilder.OriginComponentDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView;
import dagger.internal.Preconditions;

public final class ConfirmOriginRouterFactory implements Factory {
    public final Provider<OriginComponentDependencies> componentProvider;
    public final Provider<ConfirmOriginPresenter> interactorProvider;
    public final Provider<ConfirmOriginView> viewProvider;

    public ConfirmOriginRouterFactory(Provider<OriginComponentDependencies> componentProvider, Provider<ConfirmOriginView> viewProvider, Provider<ConfirmOriginPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any check, so each is invoked even when an earlier
        // one yields null.
        OriginComponentDependencies cabComponent = this.componentProvider.get();
        ConfirmOriginView confirmOriginView = this.viewProvider.get();
        ConfirmOriginPresenter confirmOriginPresenter = this.interactorProvider.get();
        // Checks run component, then view, then interactor, and only the first null is reported:
        // e.g. a null view and a null presenter with a valid component name only view in the
        // NullPointerException.
        if (cabComponent == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (confirmOriginView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (confirmOriginPresenter != null) {
            // The router constructor takes view, presenter, component, an order different from
            // this factory's constructor.
            Object confirmOriginRouter = new ConfirmOriginRouter(confirmOriginView, confirmOriginPresenter, cabComponent);
            Preconditions.checkNotNull(confirmOriginRouter, "Cannot return null from a non-@Nullable @Provides method");
            return confirmOriginRouter;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
