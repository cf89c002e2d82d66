/*
 * Supplies the coupon-selection listener for the confirm screen. Each get call creates a new
 * CouponSelectorHandler bound to the presenter that the provider returns.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CouponSelectListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public CouponSelectListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // The provider is read on every call. A null presenter fails the Kotlin null check below,
        // which throws with the parameter name interactor.
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            SynoviaConfirmPresenter.CouponSelectorHandler couponSelectListener = synoviaConfirmPresenter.new CouponSelectorHandler();
            Preconditions.checkNotNull(couponSelectListener, "Cannot return null from a non-@Nullable @Provides method");
            return couponSelectListener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
