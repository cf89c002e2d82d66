/*
 * Builds the business-reason updater router from a component provider and a presenter provider.
 * The component wraps this factory in DoubleCheck, so construction runs at most once per
 * component.
 */
package app.ride.bizreason;


import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class RouterProvider implements Factory {
    public final Provider<BizReasonUpdaterBuilder.BizReasonListener> componentProvider;
    public final Provider<BizReasonUpdaterPresenter> interactorProvider;

    public RouterProvider(Provider<BizReasonUpdaterBuilder.BizReasonListener> componentProvider, Provider<BizReasonUpdaterPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override public Object get()   {
        // Both providers are resolved before either null check, so the presenter provider is
        // queried even when the component is null.
        BizReasonUpdaterBuilder.BizReasonListener component = componentProvider.get();
        BizReasonUpdaterPresenter interactor = interactorProvider.get();
        RideBizReasonUpdaterRouter public_router;

        // Each check throws an exception naming the parameter; the trailing throw null is reached
        // only if that call returns.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // The argument order is presenter first, then component.
        public_router = new RideBizReasonUpdaterRouter(interactor, component);

        Preconditions.checkNotNull(public_router, "Cannot return null from a non-@Nullable @Provides method");

        return public_router;
    }
}
