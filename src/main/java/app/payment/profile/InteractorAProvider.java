/*
 * Dagger factory whose get reads the PaymentProfileListPresenter from its provider and returns a
 * new ProfileSelectionListener inner instance created on that presenter object.
 */
package app.payment.profile;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class InteractorAProvider implements Factory {
  public final Provider<PaymentProfileListPresenter> interactorProvider;

  public InteractorAProvider(Provider<PaymentProfileListPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    PaymentProfileListPresenter interactor = interactorProvider.get();
    // An inner-class instance holds an implicit reference to this particular presenter, so each
    // get call yields a listener tied to whatever presenter the provider returns.
    PaymentProfileListPresenter.ProfileSelectionListener listener = interactor.new ProfileSelectionListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
