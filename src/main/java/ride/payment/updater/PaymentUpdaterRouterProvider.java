package ride.payment.updater;

import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter;

import z0.c.a.t.j;

public final class PaymentUpdaterRouterProvider implements a1.b.b {
  public final c1.a.a<RidePaymentUpdaterBuilder.Component> component;

  public final c1.a.a<RidePaymentUpdaterInteractor> interactor;

  public PaymentUpdaterRouterProvider(
      c1.a.a<RidePaymentUpdaterBuilder.Component> component,
      c1.a.a<RidePaymentUpdaterInteractor> interactor) {
    this.component = component;
    this.interactor = interactor;
  }

  /**
   * Builds a new router on every call. The component is read before the interactor, and both come
   * from the providers given to the constructor.
   */
  @Override
  public Object get() {
    RidePaymentUpdaterBuilder.Component component = this.component.get();
    RidePaymentUpdaterRouter router = new RidePaymentUpdaterRouter(interactor.get(), component);
    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
