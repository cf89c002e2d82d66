package app.payment.profile;

/**
 * Entry point of the payment profile list's component: factory().create(...) builds a
 * PaymentProfileListComponent from the parts the builder made.
 */
public final class DaggerPaymentProfileListBuilder_PaymentProfileListComponent {
  private DaggerPaymentProfileListBuilder_PaymentProfileListComponent() {
  }

  public static PaymentProfileListComponent.Builder factory() {
    return new PaymentProfileListComponent.Builder();
  }
}
