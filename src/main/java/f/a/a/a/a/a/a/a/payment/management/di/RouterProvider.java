/*
 * Dagger factory that builds a PaymentManagementRouter from the component, view and interactor
 * providers. Each get makes a new router, so the component wraps this factory in DoubleCheck to
 * keep a single one.
 */
package f.a.a.a.a.a.a.a.payment.management.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementRouter;
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementView;
import dagger.internal.Preconditions;

public final class RouterProvider implements Factory {
  public final Provider<PaymentManagementViewBuilder.PaymentManagementComponent> componentProvider;
  public final Provider<PaymentManagementView> viewProvider;
  public final Provider<PaymentManagementInteractor> interactorProvider;

  public RouterProvider(Provider<PaymentManagementViewBuilder.PaymentManagementComponent> componentProvider, Provider<PaymentManagementView> viewProvider, Provider<PaymentManagementInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read when get is called, not at construction, so they only need to
    // be usable by the first get.
    PaymentManagementViewBuilder.PaymentManagementComponent component = componentProvider.get();
    PaymentManagementView view = viewProvider.get();
    PaymentManagementInteractor interactor = interactorProvider.get();
    // The constructor takes view, interactor, component in that order, which differs from this
    // factory's component-first order.
    PaymentManagementRouter router = new PaymentManagementRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
