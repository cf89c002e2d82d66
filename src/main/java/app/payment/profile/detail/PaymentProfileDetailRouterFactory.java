package app.payment.profile.detail;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView;

import z0.c.a.t.j;

/**
 * Builds the detail router from three providers. Every get() call constructs a new router instead
 * of reusing one.
 */
public final class PaymentProfileDetailRouterFactory implements a1.b.b {
    public final c1.a.a<PaymentProfileDetailBuilder.Component> componentProvider;
    public final c1.a.a<PaymentProfileDetailInteractor> interactorProvider;
    public final c1.a.a<PaymentProfileDetailView> viewProvider;

    public PaymentProfileDetailRouterFactory(c1.a.a<PaymentProfileDetailBuilder.Component> componentProvider, c1.a.a<PaymentProfileDetailView> viewProvider, c1.a.a<PaymentProfileDetailInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so each provider's get() still runs
        // when an earlier one returned null.
        PaymentProfileDetailBuilder.Component component = this.componentProvider.get();
        PaymentProfileDetailView paymentProfileDetailView = this.viewProvider.get();
        PaymentProfileDetailInteractor paymentProfileDetailInteractor = this.interactorProvider.get();
        // Checked in the order component, view, interactor. No branch reaches the router
        // constructor with a null value, because each failing branch ends in throw null.
        if (component == null) {
            i.i("component");
            throw null;
        } else if (paymentProfileDetailView == null) {
            i.i("view");
            throw null;
        } else if (paymentProfileDetailInteractor != null) {
            // The router takes (view, interactor, component), which is not the order of this
            // factory's constructor.
            PaymentProfileDetailRouter router = new PaymentProfileDetailRouter(paymentProfileDetailView, paymentProfileDetailInteractor, component);
            j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            i.i("interactor");
            throw null;
        }
    }
}
