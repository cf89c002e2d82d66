/*
 * Resumes a ride request kept in the owner state of a CouponUnavailableAction. Mode 0 routes a
 * copy of the stored request to the interactor. Mode 1 first saves the pickup token, if there is
 * one, and then routes a RestoreRequest state carrying the stored request. Any other mode throws
 * NullPointerException.
 */
package unnamed;

import app.synovia.di.CouponUnavailableAction;
import app.synovia.di.SynoviaInteractor;
import unnamed.RideRequestState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.RideRequest;

public final class RideRequestAction2 extends Lambda implements Function0 {
    public final int mode;
    public final Object owner;

    public RideRequestAction2(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (this.mode == 0) {
            RideRequestState requestState = ((CouponUnavailableAction) this.owner).owner;
            // A copy made by RideRequest.copy$default is routed, and the stored request object
            // itself is left as it was.
            SynoviaInteractor.routeRequest(requestState.interactor, RideRequest.copy$default(requestState.request, null, null, null, null, null, null, null, null, null, null, null, null, null, 8063));
            return Unit.INSTANCE;
        }
        if (this.mode != 1) {
            throw null;
        }
        RideRequestState rideRequestState = ((CouponUnavailableAction) this.owner).owner;
        String token = rideRequestState.token;
        // A null token skips the store, and the restore below still runs.
        if (token != null) {
            rideRequestState.interactor.getPrefs().pickupTokenStore.put(token);
        }
        // The owner state is read again here; it is the same reference read at the start of this
        // branch, since the owner field is final.
        RideRequestState restoreState = ((CouponUnavailableAction) this.owner).owner;
        SynoviaInteractor.routeState(restoreState.interactor, new SynoviaInteractor.SynoviaState.RestoreRequest(restoreState.request));
        return Unit.INSTANCE;
    }
}
