/*
 * Builds a PaymentProfileDetailRouter from three providers. get() reads the component, the view
 * and the interactor, checks each for null in that order, and passes them to the router
 * constructor. A null value stops in Kotlin's checkNotNullParameter, which throws
 * NullPointerException naming the parameter, so no router is made.
 */
package app.payment.profile.detail;


import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Each get() call makes a new router. The detail component wraps this factory in DoubleCheck so
 * that it runs only once there.
 */
public final class PaymentProfileDetailRouterFactory implements Factory {
    public final Provider<PaymentProfileDetailBuilder.Component> componentProvider;
    public final Provider<PaymentProfileDetailInteractor> interactorProvider;
    public final Provider<PaymentProfileDetailView> viewProvider;

    /**
     * Stores providers only; nothing is fetched until get() runs.
     */
    public PaymentProfileDetailRouterFactory(Provider<PaymentProfileDetailBuilder.Component> componentProvider, Provider<PaymentProfileDetailView> viewProvider, Provider<PaymentProfileDetailInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any check, so a provider that throws fails before
        // the null checks are reached.
        PaymentProfileDetailBuilder.Component component = this.componentProvider.get();
        PaymentProfileDetailView paymentProfileDetailView = this.viewProvider.get();
        PaymentProfileDetailInteractor paymentProfileDetailInteractor = this.interactorProvider.get();
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            // checkNotNullParameter throws when given null, so this throw is not reached; it only
            // closes the branch.
            throw null;
        } else if (paymentProfileDetailView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (paymentProfileDetailInteractor != null) {
            // The argument order differs from the constructor's: view, then interactor, then
            // component.
            PaymentProfileDetailRouter router = new PaymentProfileDetailRouter(paymentProfileDetailView, paymentProfileDetailInteractor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
