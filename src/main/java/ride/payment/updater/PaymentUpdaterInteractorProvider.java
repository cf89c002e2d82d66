/*
 * Creates the payment-option listener as an inner-class instance of the interactor it obtains from
 * the supplied provider, which ties the listener to that interactor object.
 */
package ride.payment.updater;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class PaymentUpdaterInteractorProvider implements Factory {
  public final Provider<RidePaymentUpdaterInteractor> interactor;

  public PaymentUpdaterInteractorProvider(Provider<RidePaymentUpdaterInteractor> interactor) {
    this.interactor = interactor;
  }

  @Override
  public Object get() {
    RidePaymentUpdaterInteractor.PaymentOptionListener listener =
        interactor.get().new PaymentOptionListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
