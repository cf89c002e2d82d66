/*
 * Produces a BusinessPaymentProfileNameFormRouter from the name form scope, view and interactor
 * providers. get() reads all three, then checks the scope, the view and the interactor for null in
 * turn. It builds the router only when none is missing. A missing value is reported through
 * checkNotNullParameter, which throws NullPointerException with the parameter name "component",
 * "view" or "interactor".
 */
package app.payment.profile.name;


import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Every get() constructs a new router. Only NameFormComponentImpl's DoubleCheck wrapper turns this
 * into a single router per component.
 */
public final class BusinessPaymentProfileNameFormRouterFactory implements Factory {
    public final Provider<NameFormBuilder.NameFormScope> componentProvider;
    public final Provider<NameFormInteractor> interactorProvider;
    public final Provider<BusinessPaymentProfileNameFormView> viewProvider;

    /**
     * Keeps the providers; no value is fetched until get().
     */
    public BusinessPaymentProfileNameFormRouterFactory(Provider<NameFormBuilder.NameFormScope> componentProvider, Provider<BusinessPaymentProfileNameFormView> viewProvider, Provider<NameFormInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three values are fetched up front, so an exception from a provider comes before any
        // null check.
        NameFormBuilder.NameFormScope nameFormScope = this.componentProvider.get();
        BusinessPaymentProfileNameFormView businessPaymentProfileNameFormView = this.viewProvider.get();
        NameFormInteractor nameFormInteractor = this.interactorProvider.get();
        if (nameFormScope == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            // checkNotNullParameter already throws for null, so this throw only closes the branch.
            throw null;
        } else if (businessPaymentProfileNameFormView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (nameFormInteractor != null) {
            // Arguments go in as view, interactor and scope, not in the order they were fetched.
            BusinessPaymentProfileNameFormRouter router = new BusinessPaymentProfileNameFormRouter(businessPaymentProfileNameFormView, nameFormInteractor, nameFormScope);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
