/*
 * Creates a new RideCouponUpdaterRouter on each get() from the component and interactor providers,
 * with no view involved; caching comes from the DoubleCheck the component puts around it.
 */
package ride.couponupdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter;
import dagger.internal.Preconditions;


public final class RideCouponUpdaterRouterFactory implements Factory<RideCouponUpdaterRouter> {
  /**
   * In RideCouponUpdaterComponentImpl this is a provider of that component itself.
   */
  public final Provider<RideCouponUpdaterBuilder.RideCouponUpdaterListener> component;

  public final Provider<RideCouponUpdaterInteractor> interactor;

  public RideCouponUpdaterRouterFactory(
      Provider<RideCouponUpdaterBuilder.RideCouponUpdaterListener> component,
      Provider<RideCouponUpdaterInteractor> interactor) {
    this.component = component;
    this.interactor = interactor;
  }

  @Override
  public RideCouponUpdaterRouter get() {
    RideCouponUpdaterBuilder.RideCouponUpdaterListener rideCouponUpdaterComponent = component.get();
    RideCouponUpdaterInteractor rideCouponUpdaterInteractor = interactor.get();
    // Argument order is interactor, then component, the reverse of the order they are read in
    // above.
    RideCouponUpdaterRouter instance = new RideCouponUpdaterRouter(rideCouponUpdaterInteractor, rideCouponUpdaterComponent);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
