/*
 * Creates a RidePaymentUpdaterRouter from a component and an interactor, pulling both from their
 * providers when get() runs rather than at construction.
 */
package ride.payment.updater;

import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class PaymentUpdaterRouterProvider implements Factory {
  public final Provider<RidePaymentUpdaterBuilder.Component> component;

  public final Provider<RidePaymentUpdaterInteractor> interactor;

  public PaymentUpdaterRouterProvider(
      Provider<RidePaymentUpdaterBuilder.Component> component,
      Provider<RidePaymentUpdaterInteractor> interactor) {
    this.component = component;
    this.interactor = interactor;
  }

  @Override
  public Object get() {
    RidePaymentUpdaterBuilder.Component component = this.component.get();
    RidePaymentUpdaterRouter router = new RidePaymentUpdaterRouter(interactor.get(), component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
