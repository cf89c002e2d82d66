package app.payment.profile.name;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView;

import z0.c.a.t.j;

/**
 * Builds the name form router from three providers. Every get() call constructs a new router
 * instead of reusing one.
 */
public final class BusinessPaymentProfileNameFormRouterFactory implements a1.b.b {
    public final c1.a.a<NameFormBuilder.NameFormScope> componentProvider;
    public final c1.a.a<NameFormInteractor> interactorProvider;
    public final c1.a.a<BusinessPaymentProfileNameFormView> viewProvider;

    public BusinessPaymentProfileNameFormRouterFactory(c1.a.a<NameFormBuilder.NameFormScope> componentProvider, c1.a.a<BusinessPaymentProfileNameFormView> viewProvider, c1.a.a<NameFormInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so each provider's get() still runs
        // when an earlier one returned null.
        NameFormBuilder.NameFormScope nameFormScope = this.componentProvider.get();
        BusinessPaymentProfileNameFormView businessPaymentProfileNameFormView = this.viewProvider.get();
        NameFormInteractor nameFormInteractor = this.interactorProvider.get();
        // Checked in the order component, view, interactor. No branch reaches the router
        // constructor with a null value, because each failing branch ends in throw null.
        if (nameFormScope == null) {
            i.i("component");
            throw null;
        } else if (businessPaymentProfileNameFormView == null) {
            i.i("view");
            throw null;
        } else if (nameFormInteractor != null) {
            // The router takes (view, interactor, scope), which is not the order of this factory's
            // constructor.
            BusinessPaymentProfileNameFormRouter router = new BusinessPaymentProfileNameFormRouter(businessPaymentProfileNameFormView, nameFormInteractor, nameFormScope);
            j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            i.i("interactor");
            throw null;
        }
    }
}
