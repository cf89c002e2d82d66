package app.billinghistory.di;

import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView;

/**
 * Builds a BillingHistoryRouter from three providers. Each get() call constructs a new router.
 */
public final class BillingHistoryRouterFactory implements a1.b.b {
    public final c1.a.a<BillingHistoryViewBuilder.Dependencies> componentProvider;
    public final c1.a.a<BillingHistoryInteractor> interactorProvider;
    public final c1.a.a<BillingHistoryView> viewProvider;

    public BillingHistoryRouterFactory(c1.a.a<BillingHistoryViewBuilder.Dependencies> componentProvider, c1.a.a<BillingHistoryView> viewProvider, c1.a.a<BillingHistoryInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so each one runs even when an
        // earlier one yields null.
        BillingHistoryViewBuilder.Dependencies component = this.componentProvider.get();
        BillingHistoryView view = this.viewProvider.get();
        BillingHistoryInteractor interactor = this.interactorProvider.get();
        // Every null branch ends in `throw null`, which raises NullPointerException if reached.
        // The string passed names the missing dependency.
        if (component == null) {
            d1.m.c.i.i("component");
            throw null;
        } else if (view == null) {
            d1.m.c.i.i("view");
            throw null;
        } else if (interactor != null) {
            // The router takes view, interactor, component, which is not the order the constructor
            // takes its providers.
            BillingHistoryRouter router = new BillingHistoryRouter(view, interactor, component);
            z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            d1.m.c.i.i("interactor");
            throw null;
        }
    }
}
