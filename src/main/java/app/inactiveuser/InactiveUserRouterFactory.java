/*
 * Builds the inactive-user router from three providers. get() pulls the component, the view and
 * the interactor, checks each for null in that order and passes them to the InactiveUserRouter
 * constructor. InactiveUserComponent wraps this factory in DoubleCheck, so there get() runs once
 * per component.
 */
package app.inactiveuser;


import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserRouter;
import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class InactiveUserRouterFactory implements Factory {
    public final Provider<InactiveUserBuilder.Builder> componentProvider;
    public final Provider<InactiveUserInteractor> interactorProvider;
    public final Provider<InactiveUserView> viewProvider;

    public InactiveUserRouterFactory(Provider<InactiveUserBuilder.Builder> componentProvider2, Provider<InactiveUserView> viewProvider2, Provider<InactiveUserInteractor> interactorProvider2) {
        this.componentProvider = componentProvider2;
        this.viewProvider = viewProvider2;
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // All three providers are read before any check, so each one is called even when an
        // earlier value turns out to be null.
        InactiveUserBuilder.Builder component = this.componentProvider.get();
        InactiveUserView view = this.viewProvider.get();
        InactiveUserInteractor interactor = this.interactorProvider.get();
        // A null value goes to Intrinsics.checkNotNullParameter, which throws an exception naming
        // the missing parameter; the throw null after it is never reached.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor != null) {
            // The constructor takes view, interactor, component, an order that differs from this
            // factory's own constructor (component, view, interactor).
            InactiveUserRouter router = new InactiveUserRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
