/*
 * Builds a BillingHistoryRouter from a component, a view and an interactor. It reads all three
 * from providers each time get() runs and throws as soon as one is null.
 * BillingHistoryComponentImpl wraps it in DoubleCheck, so on that path it runs once per component.
 */
package app.billinghistory.di;

import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class BillingHistoryRouterFactory implements Factory {
    public final Provider<BillingHistoryViewBuilder.Dependencies> componentProvider;
    public final Provider<BillingHistoryInteractor> interactorProvider;
    public final Provider<BillingHistoryView> viewProvider;

    public BillingHistoryRouterFactory(Provider<BillingHistoryViewBuilder.Dependencies> componentProvider, Provider<BillingHistoryView> viewProvider, Provider<BillingHistoryInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any check. A null component is still only reported
        // after the view and interactor have been fetched.
        BillingHistoryViewBuilder.Dependencies component = this.componentProvider.get();
        BillingHistoryView view = this.viewProvider.get();
        BillingHistoryInteractor interactor = this.interactorProvider.get();
        // Kotlin's checkNotNullParameter with a null value throws a NullPointerException that
        // names the parameter; the throw after it only ends the branch.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor != null) {
            BillingHistoryRouter router = new BillingHistoryRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
