/*
 * Zero-argument function that acts on the CouponErrorState held by a CouponErrorAlert. Index 0
 * gives the presenter a copy of the current RideRequest with one property cleared. Index 1 feeds
 * the state's coupon code, if any, back into the coupon store's input. It then navigates to a
 * CreateRequest route for the current request. Both return Unit.
 */
package unnamed;

import app.rider.cab.flow.CouponErrorAlert;
import app.rider.cab.flow.RideRequestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.co.talvatix.tada.rider.root.main.RideRequest;

public final class RideRequestAction extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                CouponErrorState state = ((CouponErrorAlert) this.owner).state;
                // The mask 8063 keeps every property but the eighth, which is set to null.
                RideRequestPresenter.updateRequest(state.presenter,
                        RideRequest.copy$default(state.request, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, 8063));
                return Unit.INSTANCE;
            }
            case 1: {
                CouponErrorState state = ((CouponErrorAlert) this.owner).state;
                String couponCode = state.couponCode;
                // Without a coupon code nothing is fed back, but navigation still goes ahead.
                if (couponCode != null) {
                    state.presenter.getCouponStore().couponInput.accept(couponCode);
                }
                // The state is read again from the alert, so the route uses the alert's state as
                // it stands after accept returns.
                CouponErrorState current = ((CouponErrorAlert) this.owner).state;
                RideRequestPresenter.navigate(current.presenter,
                        new RideRequestPresenter.Route.CreateRequest(current.request));
                return Unit.INSTANCE;
            }
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public RideRequestAction(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }
}
