/*
 * Builds a PaymentMethodCreatorListenerImpl as an inner instance of the PaymentMethodListPresenter
 * its provider returns, which binds the listener to that presenter; a null presenter ends in a
 * NullPointerException naming interactor.
 */
package app.payment.method.list.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodListInteractorProvider implements Factory {

  public final Provider<PaymentMethodListPresenter> interactorProvider;

  public PaymentMethodListInteractorProvider(
      Provider<PaymentMethodListPresenter> interactorProvider
  ) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PaymentMethodListPresenter.PaymentMethodCreatorListenerImpl get() {
    PaymentMethodListPresenter interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // Each get() makes a new inner object; any sharing comes from a caching wrapper such as the
    // DoubleCheck in PaymentMethodListComponent.
    PaymentMethodListPresenter.PaymentMethodCreatorListenerImpl listener = interactor.new PaymentMethodCreatorListenerImpl();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
