/*
 * Builds the RequestRouter from the component (as the router's module), the RequestInteractor and
 * the parent ViewGroup; RequestComponentImpl caches the result so one router exists per component.
 * All three providers are read before any check, then the values are null-checked in that order
 * and the first null one throws through Intrinsics with its parameter name.
 */
package app.ride.request;


import android.view.ViewGroup;


import kr.co.talvatix.tada.rider.root.main.cab.request.RequestRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RequestRouterProvider implements Factory {
    public final Provider<RideRequestRouter.RideRequestRouterModule> componentProvider;
    public final Provider<RequestInteractor> interactorProvider;
    public final Provider<ViewGroup> parentViewGroupProvider;

    public RequestRouterProvider(Provider<RideRequestRouter.RideRequestRouterModule> componentProvider2, Provider<RequestInteractor> interactorProvider2, Provider<ViewGroup> parentViewGroupProvider2) {
        this.componentProvider = componentProvider2;
        this.interactorProvider = interactorProvider2;
        this.parentViewGroupProvider = parentViewGroupProvider2;
    }

    @Override
    public Object get() {
        RideRequestRouter.RideRequestRouterModule requestComponent = this.componentProvider.get();
        RequestInteractor interactor = this.interactorProvider.get();
        ViewGroup viewGroup = this.parentViewGroupProvider.get();
        // For example, with both the interactor and the view group null, the error names
        // "interactor", since it is checked before "parentViewGroup".
        if (requestComponent == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else if (viewGroup != null) {
            // The router takes the interactor first and the component second, not in the order the
            // providers are read.
            RequestRouter value = new RequestRouter(interactor, requestComponent, viewGroup);
            Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
            return value;
        } else {
            Intrinsics.checkNotNullParameter(null, "parentViewGroup");
            throw null;
        }
    }
}
