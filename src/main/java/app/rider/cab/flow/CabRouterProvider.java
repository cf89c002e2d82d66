/*
 * Builds the CabRouter from three providers: the cab component used as the router's module, the
 * RideRequestPresenter as its interactor, and the parent ViewGroup. All three get() calls run
 * first, then the values are null-checked in that order, and the first null one throws through
 * Intrinsics with its parameter name, before any router is constructed.
 */
package app.rider.cab.flow;

import android.view.ViewGroup;


import kr.co.talvatix.tada.rider.root.main.cab.CabRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CabRouterProvider implements Factory {
    public final Provider<CabFlowRouter.CabFlowModule> componentProvider;
    public final Provider<RideRequestPresenter> interactorProvider;
    public final Provider<ViewGroup> parentViewGroupProvider;

    public CabRouterProvider(Provider<CabFlowRouter.CabFlowModule> componentProvider2, Provider<RideRequestPresenter> interactorProvider2, Provider<ViewGroup> parentViewGroupProvider2) {
        this.componentProvider = componentProvider2;
        this.interactorProvider = interactorProvider2;
        this.parentViewGroupProvider = parentViewGroupProvider2;
    }

    @Override
    public Object get() {
        CabFlowRouter.CabFlowModule cabComponent = this.componentProvider.get();
        RideRequestPresenter interactor = this.interactorProvider.get();
        ViewGroup viewGroup = this.parentViewGroupProvider.get();
        // For example, with both the interactor and the view group null, the error names
        // "interactor", since it is checked before "parentViewGroup".
        if (cabComponent == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else if (viewGroup != null) {
            // The router takes the interactor first and the component second, not in the order the
            // providers are read.
            CabRouter value = new CabRouter(interactor, cabComponent, viewGroup);
            Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
            return value;
        } else {
            Intrinsics.checkNotNullParameter(null, "parentViewGroup");
            throw null;
        }
    }
}
