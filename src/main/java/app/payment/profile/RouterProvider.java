/*
 * Dagger factory that builds a PaymentProfileListRouter from the component, view and presenter
 * providers. Each get makes a new router, so the component wraps this factory in DoubleCheck to
 * keep a single one.
 */
package app.payment.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListView;
import dagger.internal.Preconditions;

public final class RouterProvider implements Factory {
  public final Provider<PaymentProfileListBuilder.PaymentProfileListComponent> componentProvider;
  public final Provider<PaymentProfileListView> viewProvider;
  public final Provider<PaymentProfileListPresenter> interactorProvider;

  public RouterProvider(Provider<PaymentProfileListBuilder.PaymentProfileListComponent> componentProvider, Provider<PaymentProfileListView> viewProvider, Provider<PaymentProfileListPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read when get is called, not when the factory is constructed, so
    // their contents only need to be ready by the first get.
    PaymentProfileListBuilder.PaymentProfileListComponent component = componentProvider.get();
    PaymentProfileListView view = viewProvider.get();
    PaymentProfileListPresenter interactor = interactorProvider.get();
    // The constructor takes view, presenter, component in that order, which differs from this
    // factory's component-first order.
    PaymentProfileListRouter router = new PaymentProfileListRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
