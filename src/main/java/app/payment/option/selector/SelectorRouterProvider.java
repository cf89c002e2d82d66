/*
 * Factory that builds the selector's PaymentOptionSelectorRouter from the component, view and
 * interactor providers. It reads all three, rejects the first null and otherwise passes them to
 * the router; the selector component calls it through DoubleCheck, so one router is made.
 */
package app.payment.option.selector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorView;
import dagger.internal.Preconditions;


public final class SelectorRouterProvider implements Factory {
    public final Provider<PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent> componentProvider;
    public final Provider<PaymentOptionSelectorInteractor> interactorProvider;
    public final Provider<PaymentOptionSelectorView> viewProvider;

    public SelectorRouterProvider(Provider<PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent> componentProvider, Provider<PaymentOptionSelectorView> viewProvider, Provider<PaymentOptionSelectorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any check, so each is queried even when the
        // component turns out null.
        PaymentOptionSelectorBuilder.PaymentOptionSelectorComponent component = this.componentProvider.get();
        PaymentOptionSelectorView view = this.viewProvider.get();
        PaymentOptionSelectorInteractor interactor = this.interactorProvider.get();
        // Checks run component, then view, then interactor, and the first null throws via
        // checkNotNullParameter with that name; with view and interactor both null, the error
        // names view.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor != null) {
            // The router takes view, interactor, component, an order different from this class's
            // constructor.
            PaymentOptionSelectorRouter router = new PaymentOptionSelectorRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
