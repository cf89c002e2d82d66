/*
 * Builds the company selector router from three providers. On each get it reads the component
 * scope, view and interactor, throws if any of them is null, and otherwise constructs a new router
 * from them. The component wraps this factory in DoubleCheck, so there get runs once and later
 * calls reuse that router.
 */
package app.payment.companyselector;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessPaymentProfileCompanySelectorRouterProvider implements Factory {
    public final Provider<CompanySelectorBuilder.CompanySelectorScope> componentProvider;
    public final Provider<CompanySelectorInteractor> interactorProvider;
    public final Provider<BusinessPaymentProfileCompanySelectorView> viewProvider;

    public BusinessPaymentProfileCompanySelectorRouterProvider(Provider<CompanySelectorBuilder.CompanySelectorScope> componentProvider, Provider<BusinessPaymentProfileCompanySelectorView> viewProvider, Provider<CompanySelectorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so each one is asked once even when
        // an earlier value turns out to be null.
        CompanySelectorBuilder.CompanySelectorScope companySelectorScope = this.componentProvider.get();
        BusinessPaymentProfileCompanySelectorView businessPaymentProfileCompanySelectorView = this.viewProvider.get();
        CompanySelectorInteractor companySelectorInteractor = this.interactorProvider.get();
        // Nulls are checked in the order component, view, interactor.
        // Intrinsics.checkNotNullParameter throws naming the first missing one, and the throw null
        // after it raises a NullPointerException if control ever gets past that call.
        if (companySelectorScope == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (businessPaymentProfileCompanySelectorView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (companySelectorInteractor != null) {
            // The router's constructor takes the view first, then the interactor, then the scope,
            // which is not the order in which the providers were read.
            BusinessPaymentProfileCompanySelectorRouter businessPaymentProfileCompanySelectorRouter = new BusinessPaymentProfileCompanySelectorRouter(businessPaymentProfileCompanySelectorView, companySelectorInteractor, companySelectorScope);
            Preconditions.checkNotNull(businessPaymentProfileCompanySelectorRouter, "Cannot return null from a non-@Nullable @Provides method");
            return businessPaymentProfileCompanySelectorRouter;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
