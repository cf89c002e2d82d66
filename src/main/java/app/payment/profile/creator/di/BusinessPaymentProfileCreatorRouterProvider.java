package app.payment.profile.creator.di;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorView;

/**
 * Builds the router from the component, view and interactor, and refuses to build it if any of the
 * three is null.
 */
public final class BusinessPaymentProfileCreatorRouterProvider implements a1.b.b {
    public final c1.a.a<BusinessPaymentProfileCreatorBuilder.Component> componentProvider;
    public final c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider;
    public final c1.a.a<BusinessPaymentProfileCreatorView> viewProvider;

    public BusinessPaymentProfileCreatorRouterProvider(c1.a.a<BusinessPaymentProfileCreatorBuilder.Component> componentProvider, c1.a.a<BusinessPaymentProfileCreatorView> viewProvider, c1.a.a<BusinessPaymentProfileCreatorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three are fetched before any check. The checks run in the order component, view,
        // interactor, and only the first null is reported.
        BusinessPaymentProfileCreatorBuilder.Component component = this.componentProvider.get();
        BusinessPaymentProfileCreatorView businessPaymentProfileCreatorView = this.viewProvider.get();
        BusinessPaymentProfileCreatorInteractor businessPaymentProfileCreatorInteractor = this.interactorProvider.get();
        if (component == null) {
            d1.m.c.i.i("component");
            throw null;
        } else if (businessPaymentProfileCreatorView == null) {
            d1.m.c.i.i("view");
            throw null;
        } else if (businessPaymentProfileCreatorInteractor != null) {
            // The router takes its arguments as view, interactor, component, not in this class's
            // constructor order. Keep them matched when editing.
            BusinessPaymentProfileCreatorRouter businessPaymentProfileCreatorRouter = new BusinessPaymentProfileCreatorRouter(businessPaymentProfileCreatorView, businessPaymentProfileCreatorInteractor, component);
            z0.c.a.t.j.J(businessPaymentProfileCreatorRouter, "Cannot return null from a non-@Nullable @Provides method");
            return businessPaymentProfileCreatorRouter;
        } else {
            d1.m.c.i.i("interactor");
            throw null;
        }
    }
}
