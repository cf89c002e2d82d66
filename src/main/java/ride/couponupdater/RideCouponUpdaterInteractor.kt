/*
 * Shows coupon management for an existing ride and saves the chosen coupon. On activation it
 * builds coupon-list parameters from the ride in initParams, attaches a coupon management child,
 * and calls listener.close() once that child detaches. CouponSelectionListener sends the chosen
 * coupon to the server, then mirrors it into the stored ride request and ride. All four lateinit
 * fields must be set before activation.
 */
package ride.couponupdater

import app.coupon.management.CouponManagementBuilder
import app.coupon.management.CouponManagementPresenter
import app.rib.interactor.RibInteractor
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.toStringValue
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.model.server.UserUpdateCouponOfRideParams
import kr.co.talvatix.tada.model.server.UserUpdateCouponOfRideResult
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class RideCouponUpdaterInteractor : RibInteractor<EmptyPresenter, RideCouponUpdaterRouter>() {

    lateinit var initParams: RideCouponUpdaterInitParams

    lateinit var apiController: RiderRepository
    lateinit var prefs: PreferencesStore

    lateinit var listener: RideCouponUpdaterCallbacks

    override fun didBecomeActive(scope: Bundle?) {
        super.onDidBecomeActive(scope)

        // Only the ride type, origin, destination and the payment method and profile ids are
        // filled in; the ids are turned into strings and left null when absent, and the other
        // positional slots are null or false.
        val listCouponParams = with(initParams) {
            with(ride) {
                UserListCouponsParams(
                    toStringValue(type), null, origin, destination,
                    paymentMethod?.id?.let { toStringValue(it) },
                    paymentProfile?.id?.let { toStringValue(it) },
                    null, null, null, null, false
                )
            }
        }

        router.apply {
            // The child gets the list parameters, true, and the ride's current coupon id, which is
            // null when the ride has no coupon.
            val childRouter = router.builder.build(container.viewGroup(), CouponManagementBuilder.InitParams(listCouponParams, true, initParams.ride.coupon?.id))
            router.attachChild(
                childRouter, container)

            // Completion of the child's detach is the only signal in this class that closes the
            // screen.
            childRouter.waitForDetach().subscribeBy(onComplete = {
                listener.close()
            })
        }
    }

    inner class CouponSelectionListener : CouponManagementPresenter.CouponListener {
        override fun applyCoupon(coupon: CouponDTO?): Completable {
            return with(apiController) {
                // A null coupon sends a null coupon id.
                val request = api.updateCouponOfRide(
                    UserUpdateCouponOfRideParams(
                        initParams.ride.id, coupon?.id
                            ?.let(::toStringValue)
                    )
                )
                    .subscribeOnIo()
                    .observeOnMain()

                deferSingle(request)
            }.doOnSuccess { result: UserUpdateCouponOfRideResult ->
                prefs.currentRideRequest.apply {
                    val current = get()
                    set(current?.copy(coupon = coupon?.let { RideRequest.Coupon(it.id, it.name) }))
                }

                // When the server returns a ride, it replaces the local one through rideHandler;
                // ignoreElement then drops the result, so callers see only completion or error.
                result.ride?.let { prefs.rideHandler.updateRide(it) }
            }.ignoreElement()
        }
    }
}
