/*
 * Factory that builds the list's PaymentOptionListRouter from the component, interactor and parent
 * ViewGroup providers. PaymentOptionListComponent wraps it in DoubleCheck, so at most one router
 * comes from it per component.
 */
package payment.option.list;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.payment.option.list.PaymentOptionListRouter;
import dagger.internal.Preconditions;


public final class RouterProvider implements Factory {
    public final Provider<PaymentOptionListBuilder.ParentComponent> componentProvider;
    public final Provider<PaymentOptionListInteractor> interactorProvider;
    public final Provider<ViewGroup> parentViewGroupProvider;

    public RouterProvider(Provider<PaymentOptionListBuilder.ParentComponent> componentProvider, Provider<PaymentOptionListInteractor> interactorProvider, Provider<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override
    public Object get() {
        // Every provider is read before the null checks, so all three get calls happen even if the
        // first result is null.
        PaymentOptionListBuilder.ParentComponent component = this.componentProvider.get();
        PaymentOptionListInteractor interactor = this.interactorProvider.get();
        ViewGroup parentViewGroup = this.parentViewGroupProvider.get();
        // Checks run component, then interactor, then parentViewGroup, and the first null throws
        // via checkNotNullParameter with its name; with interactor and the ViewGroup both null,
        // the error names interactor.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else if (parentViewGroup != null) {
            // The router's parameters run interactor, component, parentViewGroup, not this class's
            // constructor order.
            PaymentOptionListRouter router = new PaymentOptionListRouter(interactor, component, parentViewGroup);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "parentViewGroup");
            throw null;
        }
    }
}
