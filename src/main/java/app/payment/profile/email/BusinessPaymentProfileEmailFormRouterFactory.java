package app.payment.profile.email;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView;

import z0.c.a.t.j;

/**
 * Builds the email form router from three providers. Every get() call constructs a new router
 * instead of reusing one.
 */
public final class BusinessPaymentProfileEmailFormRouterFactory implements a1.b.b {
    public final c1.a.a<EmailFormBuilder.EmailFormScope> componentProvider;
    public final c1.a.a<EmailFormInteractor> interactorProvider;
    public final c1.a.a<BusinessPaymentProfileEmailFormView> viewProvider;

    public BusinessPaymentProfileEmailFormRouterFactory(c1.a.a<EmailFormBuilder.EmailFormScope> componentProvider, c1.a.a<BusinessPaymentProfileEmailFormView> viewProvider, c1.a.a<EmailFormInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so each provider's get() still runs
        // when an earlier one returned null.
        EmailFormBuilder.EmailFormScope emailFormScope = this.componentProvider.get();
        BusinessPaymentProfileEmailFormView businessPaymentProfileEmailFormView = this.viewProvider.get();
        EmailFormInteractor emailFormInteractor = this.interactorProvider.get();
        // Checked in the order component, view, interactor. No branch reaches the router
        // constructor with a null value, because each failing branch ends in throw null, a
        // NullPointerException.
        if (emailFormScope == null) {
            i.i("component");
            throw null;
        } else if (businessPaymentProfileEmailFormView == null) {
            i.i("view");
            throw null;
        } else if (emailFormInteractor != null) {
            // The router takes (view, interactor, scope), which is not the order of this factory's
            // constructor.
            BusinessPaymentProfileEmailFormRouter router = new BusinessPaymentProfileEmailFormRouter(businessPaymentProfileEmailFormView, emailFormInteractor, emailFormScope);
            j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            i.i("interactor");
            throw null;
        }
    }
}
