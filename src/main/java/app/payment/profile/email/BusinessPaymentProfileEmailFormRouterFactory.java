/*
 * Creates a BusinessPaymentProfileEmailFormRouter from the email form scope, view and interactor
 * providers. get() fetches all three and tests them for null in the order scope, view, interactor.
 * Only when all are present does it construct the router. The first missing one ends in a
 * NullPointerException from checkNotNullParameter naming "component", "view" or "interactor".
 */
package app.payment.profile.email;


import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Holds no router of its own. Every get() builds a fresh one, and EmailFormComponentImpl makes it
 * single-instance through DoubleCheck.
 */
public final class BusinessPaymentProfileEmailFormRouterFactory implements Factory {
    public final Provider<EmailFormBuilder.EmailFormScope> componentProvider;
    public final Provider<EmailFormInteractor> interactorProvider;
    public final Provider<BusinessPaymentProfileEmailFormView> viewProvider;

    /**
     * Only captures the providers; their values are read later, in get().
     */
    public BusinessPaymentProfileEmailFormRouterFactory(Provider<EmailFormBuilder.EmailFormScope> componentProvider, Provider<BusinessPaymentProfileEmailFormView> viewProvider, Provider<EmailFormInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // Every provider is queried first, so a failure inside one surfaces before the null tests.
        EmailFormBuilder.EmailFormScope emailFormScope = this.componentProvider.get();
        BusinessPaymentProfileEmailFormView businessPaymentProfileEmailFormView = this.viewProvider.get();
        EmailFormInteractor emailFormInteractor = this.interactorProvider.get();
        if (emailFormScope == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            // The helper throws on null, so this throw is not reached; it just ends the branch.
            throw null;
        } else if (businessPaymentProfileEmailFormView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (emailFormInteractor != null) {
            // The router takes view first, then interactor, then the scope, not the order in which
            // they were fetched.
            BusinessPaymentProfileEmailFormRouter router = new BusinessPaymentProfileEmailFormRouter(businessPaymentProfileEmailFormView, emailFormInteractor, emailFormScope);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
