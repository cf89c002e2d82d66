/*
 * Builds a PaymentMethodListRouter from three providers, for the component, the view and the
 * presenter. It reads all three before checking any, then checks them in that order. A null from
 * any provider ends in a NullPointerException naming the first one missing; with both view and
 * interactor null, for example, the message names view.
 */
package app.payment.method.list.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListView;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodListRouterFactory implements Factory {

  public final Provider<PaymentMethodListBuilder.PaymentMethodListComponent> componentProvider;

  public final Provider<PaymentMethodListView> viewProvider;

  public final Provider<PaymentMethodListPresenter> interactorProvider;

  public PaymentMethodListRouterFactory(
      Provider<PaymentMethodListBuilder.PaymentMethodListComponent> componentProvider,
      Provider<PaymentMethodListView> viewProvider,
      Provider<PaymentMethodListPresenter> interactorProvider
  ) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PaymentMethodListRouter get() {
    PaymentMethodListBuilder.PaymentMethodListComponent component = componentProvider.get();
    PaymentMethodListView view = viewProvider.get();
    PaymentMethodListPresenter interactor = interactorProvider.get();
    if (component == null) {
      // checkNotNullParameter throws NullPointerException itself, and the throw null after it
      // would also raise one, so this branch never completes normally.
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // The constructor takes view, interactor, component, which is not the order they were fetched
    // in; each get() returns a fresh router.
    PaymentMethodListRouter router = new PaymentMethodListRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
