package app.payment.companyselector;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView;

/**
 * Builds the company selector router from its scope, view and interactor, and refuses to build it
 * if any of them is null.
 */
public final class BusinessPaymentProfileCompanySelectorRouterProvider implements a1.b.b {
    public final c1.a.a<CompanySelectorBuilder.CompanySelectorScope> componentProvider;
    public final c1.a.a<CompanySelectorInteractor> interactorProvider;
    public final c1.a.a<BusinessPaymentProfileCompanySelectorView> viewProvider;

    public BusinessPaymentProfileCompanySelectorRouterProvider(c1.a.a<CompanySelectorBuilder.CompanySelectorScope> componentProvider, c1.a.a<BusinessPaymentProfileCompanySelectorView> viewProvider, c1.a.a<CompanySelectorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three are fetched first. The checks then run in the order scope (reported as
        // "component"), view, interactor, and only the first null is reported.
        CompanySelectorBuilder.CompanySelectorScope companySelectorScope = this.componentProvider.get();
        BusinessPaymentProfileCompanySelectorView businessPaymentProfileCompanySelectorView = this.viewProvider.get();
        CompanySelectorInteractor companySelectorInteractor = this.interactorProvider.get();
        if (companySelectorScope == null) {
            d1.m.c.i.i("component");
            throw null;
        } else if (businessPaymentProfileCompanySelectorView == null) {
            d1.m.c.i.i("view");
            throw null;
        } else if (companySelectorInteractor != null) {
            // The router takes view, interactor, scope, which differs from this class's
            // constructor order of scope, view, interactor. Keep them matched when editing.
            BusinessPaymentProfileCompanySelectorRouter businessPaymentProfileCompanySelectorRouter = new BusinessPaymentProfileCompanySelectorRouter(businessPaymentProfileCompanySelectorView, companySelectorInteractor, companySelectorScope);
            z0.c.a.t.j.J(businessPaymentProfileCompanySelectorRouter, "Cannot return null from a non-@Nullable @Provides method");
            return businessPaymentProfileCompanySelectorRouter;
        } else {
            d1.m.c.i.i("interactor");
            throw null;
        }
    }
}
