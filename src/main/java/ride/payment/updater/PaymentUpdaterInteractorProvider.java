package ride.payment.updater;

import z0.c.a.t.j;

public final class PaymentUpdaterInteractorProvider implements a1.b.b {
  public final c1.a.a<RidePaymentUpdaterInteractor> interactor;

  public PaymentUpdaterInteractorProvider(c1.a.a<RidePaymentUpdaterInteractor> interactor) {
    this.interactor = interactor;
  }

  /**
   * Each call creates a new PaymentOptionListener as an inner instance. It therefore keeps a
   * reference to the interactor returned by this provider.
   */
  @Override
  public Object get() {
    RidePaymentUpdaterInteractor.PaymentOptionListener listener =
        interactor.get().new PaymentOptionListener();
    j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
