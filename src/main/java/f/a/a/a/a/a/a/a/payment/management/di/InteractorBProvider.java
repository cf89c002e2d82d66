/*
 * Dagger factory whose get reads the PaymentManagementInteractor from its provider and returns a
 * new DeleterListener inner instance created on that interactor object.
 */
package f.a.a.a.a.a.a.a.payment.management.di;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class InteractorBProvider implements Factory {
  public final Provider<PaymentManagementInteractor> interactorProvider;

  public InteractorBProvider(Provider<PaymentManagementInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    PaymentManagementInteractor interactor = interactorProvider.get();
    // An inner-class instance holds an implicit reference to this particular interactor, so each
    // get call yields a listener tied to whatever the provider returns.
    PaymentManagementInteractor.DeleterListener listener = interactor.new DeleterListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
