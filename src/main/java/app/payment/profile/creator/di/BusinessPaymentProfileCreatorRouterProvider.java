/*
 * Builds the creator router. get reads the component, view and interactor from their providers,
 * throws if any of them is null, and otherwise makes a new router from them. Because the creator
 * component wraps this factory in DoubleCheck, get runs once per component there.
 */
package app.payment.profile.creator.di;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessPaymentProfileCreatorRouterProvider implements Factory {
    public final Provider<BusinessPaymentProfileCreatorBuilder.Component> componentProvider;
    public final Provider<BusinessPaymentProfileCreatorInteractor> interactorProvider;
    public final Provider<BusinessPaymentProfileCreatorView> viewProvider;

    public BusinessPaymentProfileCreatorRouterProvider(Provider<BusinessPaymentProfileCreatorBuilder.Component> componentProvider, Provider<BusinessPaymentProfileCreatorView> viewProvider, Provider<BusinessPaymentProfileCreatorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three values are fetched before any check, so each provider is asked once even if an
        // earlier value is null.
        BusinessPaymentProfileCreatorBuilder.Component component = this.componentProvider.get();
        BusinessPaymentProfileCreatorView businessPaymentProfileCreatorView = this.viewProvider.get();
        BusinessPaymentProfileCreatorInteractor businessPaymentProfileCreatorInteractor = this.interactorProvider.get();
        // Checks run in the order component, view, interactor. Intrinsics.checkNotNullParameter
        // throws with the first missing name, and throw null raises a NullPointerException if
        // control ever gets past that call.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (businessPaymentProfileCreatorView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (businessPaymentProfileCreatorInteractor != null) {
            // The router gets the view, then the interactor, then the component, which is the same
            // object held by componentProvider.
            BusinessPaymentProfileCreatorRouter businessPaymentProfileCreatorRouter = new BusinessPaymentProfileCreatorRouter(businessPaymentProfileCreatorView, businessPaymentProfileCreatorInteractor, component);
            Preconditions.checkNotNull(businessPaymentProfileCreatorRouter, "Cannot return null from a non-@Nullable @Provides method");
            return businessPaymentProfileCreatorRouter;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
