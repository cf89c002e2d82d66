package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CouponSelectListener as an inner object of the supplied presenter, so coupon callbacks
 * reach that presenter.
 */
public final class CouponSelectListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public CouponSelectListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            SynoviaConfirmPresenter.CouponSelectListener couponSelectListener = synoviaConfirmPresenter.new CouponSelectListener();
            z0.c.a.t.j.J(couponSelectListener, "Cannot return null from a non-@Nullable @Provides method");
            return couponSelectListener;
        }
        // A null presenter ends in an exception, since throw null raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
