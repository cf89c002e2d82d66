/*
 * Makes the coupon listener handed out by the coupon updater component: on each get() it reads the
 * interactor and creates a CouponSelectionListener as an inner object of it.
 */
package ride.couponupdater;

import app.coupon.management.CouponManagementPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;


public final class RideCouponUpdaterInteractorFactory implements Factory<CouponManagementPresenter.CouponListener> {
  public final Provider<RideCouponUpdaterInteractor> interactor;

  public RideCouponUpdaterInteractorFactory(Provider<RideCouponUpdaterInteractor> interactor) {
    this.interactor = interactor;
  }

  @Override
  public CouponManagementPresenter.CouponListener get() {
    RideCouponUpdaterInteractor rideCouponUpdaterInteractor = interactor.get();
    // The qualified new binds the listener to this interactor instance, not to any other.
    RideCouponUpdaterInteractor.CouponSelectionListener instance = rideCouponUpdaterInteractor.new CouponSelectionListener();
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
